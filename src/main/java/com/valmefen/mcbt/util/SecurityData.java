package com.valmefen.mcbt.util;

/**
 * The SEED 128-bit block cipher (KISA, RFC 4269): 16 Feistel rounds on a 16-byte block with a
 * 16-byte key. SecurityDigest calls it block by block: SeedEncRoundKey builds the 32 round-key words
 * from the user key, SeedEncrypt and SeedDecrypt turn one 16-byte block into another.
 * Words are read and written big-endian, as the specification numbers its bytes.
 */
public class SecurityData {

	/** The S-boxes S1 and S2 of RFC 4269 section 2, one byte per input value, as hex. */
	private static final String S1_HEX =
			"a985d6d3541dac255d43181e51fcca632844209de0e2c817a58f037bbb13d2ee"
			+ "708c3fa832ddf674ec950b575c5bbd01241c739810ccf2d92ce772839bd186c9"
			+ "6050a3eb0db69e4fb75ac678a612afd561c3b441527d8d081f9900190453f7e1"
			+ "fd762f27b08b0eaba26e934d697c090abfeff3c58714fe64de2e4b1a06216b66"
			+ "02f5928a0cb37ed07a4796e52680addfa13037ae36152238f4a7454c81e98497"
			+ "35cbce3c7111c78975fbdaf8945982c4ff493967c0cfd7b80f8e4223916cdba4"
			+ "34f148c26f3d2d40be3ebcc1aaba4e553bdc687f9cd84a5677a0ed46b52b65fa"
			+ "e3b9b19f5ef9e6b231ea6d5fe4f0cd88163a58d462290733e81b0579906a2a9a";
	private static final String S2_HEX =
			"38e82da6cfdeb3b8af6055c7446f6b5bc36233b529a0e2a7d39111061cbc364b"
			+ "ef886ca817c416f4c245e1d63f3d8e98284ef63ea5f90ddfd82b667a272ff172"
			+ "42d441c07367ac8bf7ad801fca2caa34d20beee95d9418f857ae08c513cd86b9"
			+ "ff7dc131f58a6ab1d120d7022204687107db9d9961bee659dd5190dc9aa3abd0"
			+ "810f471ae3ec8dbf967b5ca2a163234dc89e9c3a0c2eba6e9f5af292f34978cc"
			+ "15fb70757f351003646dc674d5b4ea097619fe4012e0bd05fa01f02a5ea95643"
			+ "8514899bb0e5487997fc1e82218c1b5f7754b21d254f0046ed5852eb7edac9fd"
			+ "3095653cb6e4bb7c0e5039263284699337e724a4cb530a87d94c838fce3b4ab7";

	/** The byte masks m0..m3 of the G function. */
	private static final int M0 = 0xfc, M1 = 0xf3, M2 = 0xcf, M3 = 0x3f;

	/**
	 * SS0..SS3: G's output for one input byte in position X0..X3 (the others zero), so that
	 * G(X) = SS0[X0] ^ SS1[X1] ^ SS2[X2] ^ SS3[X3].
	 */
	private static final int[] SS0 = new int[256], SS1 = new int[256], SS2 = new int[256], SS3 = new int[256];

	/** The key-schedule constants KC0..KC15: the golden-ratio word rotated left by i. */
	private static final int[] KC = new int[16];

	static {
		for (int x = 0; x < 256; x++) {
			int y1 = Integer.parseInt(S1_HEX.substring(2 * x, 2 * x + 2), 16);
			int y2 = Integer.parseInt(S2_HEX.substring(2 * x, 2 * x + 2), 16);
			// Y0 = S1(X0), Y1 = S2(X1), Y2 = S1(X2), Y3 = S2(X3); then
			// Z3 = Y0&m3 ^ Y1&m0 ^ Y2&m1 ^ Y3&m2, Z2 = Y0&m2 ^ Y1&m3 ^ Y2&m0 ^ Y3&m1,
			// Z1 = Y0&m1 ^ Y1&m2 ^ Y2&m3 ^ Y3&m0, Z0 = Y0&m0 ^ Y1&m1 ^ Y2&m2 ^ Y3&m3.
			SS0[x] = word(y1 & M3, y1 & M2, y1 & M1, y1 & M0);
			SS1[x] = word(y2 & M0, y2 & M3, y2 & M2, y2 & M1);
			SS2[x] = word(y1 & M1, y1 & M0, y1 & M3, y1 & M2);
			SS3[x] = word(y2 & M2, y2 & M1, y2 & M0, y2 & M3);
		}
		KC[0] = 0x9e3779b9;
		for (int i = 1; i < 16; i++) {
			KC[i] = Integer.rotateLeft(KC[i - 1], 1);
		}
	}

	private static int word(int z3, int z2, int z1, int z0) {
		return (z3 << 24) | (z2 << 16) | (z1 << 8) | z0;
	}

	private static int G(int x) {
		return SS0[x & 0xff] ^ SS1[(x >>> 8) & 0xff] ^ SS2[(x >>> 16) & 0xff] ^ SS3[(x >>> 24) & 0xff];
	}

	private static int load(byte[] b, int off) {
		return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
	}

	private static void store(int v, byte[] b, int off) {
		b[off] = (byte) (v >>> 24);
		b[off + 1] = (byte) (v >>> 16);
		b[off + 2] = (byte) (v >>> 8);
		b[off + 3] = (byte) v;
	}

	/**
	 * Fills roundKey[0..31] from the 16-byte user key: roundKey[2i], roundKey[2i+1] are K(i+1),0
	 * and K(i+1),1 of the specification.
	 */
	public static void SeedEncRoundKey(int[] roundKey, byte[] userKey) {
		int k0 = load(userKey, 0), k1 = load(userKey, 4), k2 = load(userKey, 8), k3 = load(userKey, 12);
		for (int i = 0; i < 16; i++) {
			roundKey[2 * i] = G(k0 + k2 - KC[i]);
			roundKey[2 * i + 1] = G(k1 - k3 + KC[i]);
			if ((i & 1) == 0) {
				// rounds 1, 3, ...: (K0||K1) rotated right by 8 bits
				int t = k0;
				k0 = (k0 >>> 8) | (k1 << 24);
				k1 = (k1 >>> 8) | (t << 24);
			} else {
				// rounds 2, 4, ...: (K2||K3) rotated left by 8 bits
				int t = k2;
				k2 = (k2 << 8) | (k3 >>> 24);
				k3 = (k3 << 8) | (t >>> 24);
			}
		}
	}

	/** One round: L ^= F(K, R), with F as in RFC 4269 section 2.1. */
	private static void round(int[] lr, int l, int[] roundKey, int k) {
		int r = l == 0 ? 2 : 0;
		int c = lr[r] ^ roundKey[k];
		int d = lr[r + 1] ^ roundKey[k + 1];
		d ^= c;
		d = G(d);
		c += d;
		c = G(c);
		d += c;
		d = G(d);
		c += d;
		lr[l] ^= c;
		lr[l + 1] ^= d;
	}

	private static void crypt(byte[] in, int[] roundKey, byte[] out, boolean decrypt) {
		// lr[0..1] = L0, L1; lr[2..3] = R0, R1. The halves alternate instead of being swapped, and
		// 16 rounds (an even count) leave them in place, which is the unswapped last round.
		int[] lr = {load(in, 0), load(in, 4), load(in, 8), load(in, 12)};
		for (int i = 0; i < 16; i++) {
			int k = decrypt ? 2 * (15 - i) : 2 * i;
			round(lr, (i & 1) == 0 ? 0 : 2, roundKey, k);
		}
		store(lr[2], out, 0);
		store(lr[3], out, 4);
		store(lr[0], out, 8);
		store(lr[1], out, 12);
	}

	/** Encrypts the 16-byte block in into out with the round keys of SeedEncRoundKey. */
	public static void SeedEncrypt(byte[] in, int[] roundKey, byte[] out) {
		crypt(in, roundKey, out, false);
	}

	/** Decrypts the 16-byte block in into out; the round keys are used in reverse order. */
	public static void SeedDecrypt(byte[] in, int[] roundKey, byte[] out) {
		crypt(in, roundKey, out, true);
	}
}
