package nu.cyveria.superking2;

//国王的状态
enum KING_STATE
{
	KS_Stay,	// 站在地上
	KS_Fly1,	// 飞行状态
	KS_Fly2,	// 另一种飞行状态
	KS_Cannon,	// 上炮台状态
	KS_Fire,	// 发射状态
	KS_Die		// 死掉
}
