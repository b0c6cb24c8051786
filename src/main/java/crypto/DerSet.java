/*
 * ASN.1 SET built from single values or a vector, optionally sorted after filling. It DER-encodes
 * by writing each element into a buffer and emitting that buffer under tag 49 (0x31, the
 * constructed SET tag).
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class DerSet extends EncodableSet {
    public DerSet() {
    }

    public DerSet(Asn1Value obj) {
        addObject(obj);
    }

    /**
     * Vector input is sorted by default; the package-private constructor lets callers skip
     * sorting.
     */
    public DerSet(ValueVector v) {
        this(v, true);
    }

    DerSet(ValueVector vec, boolean doSort) {
        super();
        int state = Asn1Object.state;

        for (int i = 0; i != vec.size(); i++) {
            addObject(vec.get(i));

            if (state != 0) {
                return;
            }

            if (state != 0) {
                break;
            }
        }

        // Sorting runs only after every element has been added.
        if (doSort) {
            sort();
        }
    }

    @Override
    void encode(Asn1Writer out) throws IOException {
        int state = Asn1Object.state;

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        Asn1Writer dOut = new Asn1Writer(bOut);
        Enumeration e = getObjects();

        while (true) {
            if (e.hasMoreElements()) {
                dOut.writeObject(e.nextElement());

                if (state != 0) {
                    break;
                }

                if (state == 0) {
                    continue;
                }
            }

            dOut.close();
            break;
        }

        // Elements go into a buffer first, so the whole content reaches writeEncoded as one array.
        out.writeEncoded(49, bOut.toByteArray());
    }
}
