package ch.melrivan.util.text;

/**
 * This key holds reference to all neighboring keys. 
 * If the key is augmented: e.g. a SHIFT or ALTGR key then the augmented keys are given as parameters
 * and must agree with the special key of their normal counterpart.
 * 
 * 
 */
class ConnectedKey{
	private final IKey key;
	private final IKey[] vKeys;
	private final IKey[] hKeys;
	
	/**
	 * When the key is augmented, all neighbors must carry the same special key. Otherwise an
	 * IllegalArgumentException is thrown. Null arrays cause a NullPointerException when the key is
	 * augmented.
	 */
	public ConnectedKey(IKey key, IKey[] vKeys, IKey[] hKeys) {
		if (key.isAugmented()){
			ESpecialKey special = key.getSpecialKey();
			for (IKey k : hKeys) {
				if (k.getSpecialKey()!=special){
					throw new IllegalArgumentException("All keys must be with "+special);
				}
			}
			for (IKey k : vKeys) {
				if (k.getSpecialKey()!=special){
					throw new IllegalArgumentException("All keys must be with "+special);
				}
			}
		}
		this.key = key;
		this.vKeys = vKeys;
		this.hKeys = hKeys;
	}

	public IKey[] getVerticalNeighbors() {
		return vKeys;
	}

	public IKey[] getHorizontalNeighbors() {
		return hKeys;
	}

	public final synchronized IKey getKey() {
		return key;
	}
	
}
