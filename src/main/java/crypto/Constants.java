/*
 * Builds a tree of TypeTag constants when the interface initializes. slotA is a root tag, and the
 * other tags are children made with branch from slotA, slotF or slotBa. Each initSlot method turns
 * a character array into a label by XOR with five keys that repeat by position, interns it, and
 * then either wraps it in a new TypeTag or branches from an earlier slot. Fields initialize in
 * declaration order, so every anchor a method reads must be declared above the field that calls
 * that method.
 */
package crypto;

/**
 * Fields of an interface are implicitly public static final, so each is assigned exactly once
 * during interface initialization; the static helper methods need Java 8 or later.
 */
public interface Constants {
    // slotA - slotE: Fully decoded at class init
    TypeTag slotA = initSlotA();
    /**
     * initSlotB reads slotA, which is already assigned because slotA is declared first.
     */
    TypeTag slotB = initSlotB();
    TypeTag slotC = initSlotC();
    TypeTag slotD = initSlotD();
    TypeTag slotE = initSlotE();

    // slotF: branch of slotA
    TypeTag slotF = slotA.branch("");

    // slotG - slotM: branches of slotF
    TypeTag slotG = slotF.branch("");
    /**
     * Each of these lines calls branch on slotF, which is assigned a few lines above.
     */
    TypeTag slotH = slotF.branch("");
    TypeTag slotI = slotF.branch("");
    TypeTag slotJ = slotF.branch("");
    TypeTag slotK = slotF.branch("");
    TypeTag slotL = slotF.branch("");
    TypeTag slotM = slotF.branch("");

    // slotN - slotAa: Fully decoded at class init
    TypeTag slotN = initSlotN();
    /**
     * initSlotO through initSlotAa anchor on slotF, which is assigned above them; moving slotF
     * below this group would give those methods a null anchor and make branch throw
     * NullPointerException.
     */
    TypeTag slotO = initSlotO();
    TypeTag slotP = initSlotP();
    TypeTag slotQ = initSlotQ();
    TypeTag slotR = initSlotR();
    TypeTag slotS = initSlotS();
    TypeTag slotT = initSlotT();
    TypeTag slotU = initSlotU();
    TypeTag slotV = initSlotV();
    TypeTag slotW = initSlotW();
    TypeTag slotX = initSlotX();
    TypeTag slotY = initSlotY();
    TypeTag slotZ = initSlotZ();
    TypeTag slotAa = initSlotAa();

    // slotBa: branch of slotA
    TypeTag slotBa = slotA.branch("");

    // slotCa - slotFa: branches of slotBa
    TypeTag slotCa = slotBa.branch("");
    /**
     * Same parent as slotCa; slotBa must stay above this group because every line here calls
     * branch on it.
     */
    TypeTag slotDa = slotBa.branch("");
    TypeTag slotEa = slotBa.branch("");
    TypeTag slotFa = slotBa.branch("");

    /**
     * Decodes the character array in place. Each character is XORed with one of five keys picked
     * by its index modulo 5: index 0 uses 0x1E, 1 uses 0x47, 2 uses 0x0C, 3 uses 0x63 and 4 the
     * default 0x54, and index 7 (7 % 5 = 2) reuses 0x0C. An empty array skips the loop. The label
     * becomes a root TypeTag built directly rather than through branch.
     */
    static TypeTag initSlotA() {
        // toCharArray returns a fresh array, so the in-place XOR never alters the literal itself.
        char[] s = "".toCharArray();
        // The length is cached in n and read once; the loop visits every index exactly once.
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            // Running the same five-key cycle a second time restores the input, because XOR with a
            // fixed key undoes itself.
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    // Each case ends in break; without it case 0 would fall through and also apply
                    // the case 1 key.
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        // intern makes equal labels share one String instance across all the initSlot methods.
        String decoded = new String(s).intern();
        return new TypeTag(decoded);
    }

    /**
     * Same decoding as initSlotA, but the label becomes a child of slotA through branch instead of
     * a new root.
     */
    static TypeTag initSlotB() {
        // slotA is read during interface initialization and holds its tag only because its field
        // is declared before slotB.
        TypeTag anchor = slotA;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    // Every key is below 0x80, so the XOR flips only the low seven bits, and each
                    // character keeps its upper bits.
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotA with the identical key cycle; for example index 13 (13 % 5 = 3) is XORed with
     * 0x63.
     */
    static TypeTag initSlotC() {
        TypeTag anchor = slotA;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        // The interned label is passed straight to branch on the slotA anchor.
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotA; index 11 (11 % 5 = 1) takes 0x47.
     */
    static TypeTag initSlotD() {
        TypeTag anchor = slotA;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Last child of slotA built by a method; index 9 (9 % 5 = 4) falls to the default key 0x54.
     */
    static TypeTag initSlotE() {
        TypeTag anchor = slotA;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * From here on the anchor is slotF, itself a branch of slotA, so these tags sit two levels
     * below the root.
     */
    static TypeTag initSlotN() {
        // slotF is assigned before slotN in declaration order, so this read sees the finished tag.
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 5 wraps back to case 0 and uses 0x1E.
     */
    static TypeTag initSlotO() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 10 (10 % 5 = 0) uses 0x1E again, so the key pattern repeats every five
     * characters.
     */
    static TypeTag initSlotP() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 12 (12 % 5 = 2) takes 0x0C.
     */
    static TypeTag initSlotQ() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 14 (14 % 5 = 4) reaches the default branch and takes 0x54.
     */
    static TypeTag initSlotR() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 16 (16 % 5 = 1) takes 0x47.
     */
    static TypeTag initSlotS() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 18 (18 % 5 = 3) takes 0x63.
     */
    static TypeTag initSlotT() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 20 (20 % 5 = 0) takes 0x1E.
     */
    static TypeTag initSlotU() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 21 (21 % 5 = 1) takes 0x47.
     */
    static TypeTag initSlotV() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 22 (22 % 5 = 2) takes 0x0C.
     */
    static TypeTag initSlotW() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 23 (23 % 5 = 3) takes 0x63.
     */
    static TypeTag initSlotX() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 24 (24 % 5 = 4) takes the default 0x54.
     */
    static TypeTag initSlotY() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Child of slotF; index 25 (25 % 5 = 0) starts the cycle over with 0x1E.
     */
    static TypeTag initSlotZ() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

    /**
     * Last method-built child of slotF, feeding slotAa; it must run before slotBa, whose group
     * follows it in declaration order.
     */
    static TypeTag initSlotAa() {
        TypeTag anchor = slotF;
        char[] s = "".toCharArray();
        for (int i = 0, n = s.length; i < n; i++) {
            char c = s[i];
            switch (i % 5) {
                case 0:
                    s[i] = (char) (c ^ 0x1E);
                    break;
                case 1:
                    s[i] = (char) (c ^ 0x47);
                    break;
                case 2:
                    s[i] = (char) (c ^ 0x0C);
                    break;
                case 3:
                    s[i] = (char) (c ^ 0x63);
                    break;
                default:
                    s[i] = (char) (c ^ 0x54);
                    break;
            }
        }
        // Returns a child of slotF, so slotAa and slotN share the same parent.
        String decoded = new String(s).intern();
        return anchor.branch(decoded);
    }

}
