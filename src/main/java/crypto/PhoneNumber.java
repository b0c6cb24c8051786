package crypto;

import java.io.IOException;

/**
 * <h1>Phone Number</h1>
 * <p>Holds a number kept as a string of single-byte characters and provides
 *    formatted forms of it.</p>
 */
public class PhoneNumber extends Asn1Primitive
{
    String number;

    /**
     * <h1>Class Constructor</h1>
     * <p>Creates an instance from single-byte character data.</p>
     * @param   number  raw bytes, one character per byte.
     */
    PhoneNumber(byte[] number)
    {
        char[] temp = new char[number.length];

        for (int i = 0; i != temp.length; i++)
        {
            temp[i] = (char)(number[i] & 0xff);
        }

        this.number = new String(temp);
    }

    /**
     * <h1>Format Number</h1>
     * <p>Returns the number completed and formatted into a standardized form,
     *    depending on whether and where it carries a '-' or '+' sign.</p>
     * @return the formatted number.
     */
    public String formatNumber()
    {
        if (this.number.indexOf('-') >= 0 || this.number.indexOf('+') >= 0)
        {
            int    index = this.number.indexOf('-');
            String code  = this.number;

            if (index < 0)
            {
                index = this.number.indexOf('+');
            }

            if (index == this.number.length() - 3)
            {
                code += strings[3];
            }

            if (index == 10)
            {
                return code.substring(0, 10) + strings[6] + code.substring(10, 13) + "" + code.substring(13, 15);
            }

            return code.substring(0, 12) + strings[2] + code.substring(12, 15) + "" + code.substring(15, 17);
        }

        // no sign present
        if (this.number.length() == 11)
        {
            return this.number.substring(0, 10) + strings[5];
        }

        return this.number.substring(0, 12) + strings[4];
    }

    /**
     * <h1>With Prefix</h1>
     * <p>Returns the formatted number with a prefix chosen by its first digit.</p>
     * @return the prefixed formatted number.
     */
    public String withPrefix()
    {
        String digits = formatNumber();

        if (digits.charAt(0) < '5')
        {
            return strings[1] + digits;
        }

        return strings[0] + digits;
    }

    /**
     * <h1>To Bytes</h1>
     * <p>Returns the characters of the number as single bytes.</p>
     * @return result  the number's characters, one byte each.
     */
    private byte[] toBytes()
    {
        char[] digits = number.toCharArray();
        byte[] result = new byte[digits.length];

        for (int i = 0; i != result.length; i++)
        {
            result[i] = (byte)digits[i];
        }

        return result;
    }

    /**
     * <h1>Write To</h1>
     * <p>Writes the number's bytes as an encoded value with tag 23.</p>
     * @param  writer  the writer receiving the encoded value.
     */
    @Override
    void encode(Asn1Writer writer) throws IOException
    {
        writer.writeEncoded(23, toBytes());
    }

    /**
     * <h1>Is Equal To</h1>
     * <p>Determines if two instances hold the same number.</p>
     * @param   other    the object to compare with;
     * @return  boolean  indicating whether both hold the same number.
     */
    @Override
    boolean matchesObject(Asn1Object other)
    {
        if (!(other instanceof PhoneNumber))
        {
            return false;
        }

        return number.equals(((PhoneNumber) other).number);
    }

    /**
     * <h1>Hash Code</h1>
     * <p>Returns the hash code of the number string.</p>
     * @return the hash code.
     */
    @Override
    public int hashCode()
    {
        return number.hashCode();
    }

    /**
     * <h1>To String</h1>
     * <p>Returns the number as stored.</p>
     * @return the stored number.
     */
    @Override
    public String toString()
    {
        return number;
    }

    // decoding of the obfuscated string table
    private static final String[] strings;
    static
    {
        String[] temp = new String[7];
        char[] c = "".toCharArray();
        for (int i = 0, n = c.length; i < n; i++) {
            switch (i % 5) {
                case 0: c[i] ^= 29; break;
                case 1: c[i] ^= 126; break;
                case 2: c[i] ^= 120; break;
                case 3: c[i] ^= 35; break;
                default: c[i] ^= 77; break;
            }
        }
        temp[0] = new String(c).intern();
        c = "".toCharArray();
        for (int i = 0, n = c.length; i < n; i++) {
            switch (i % 5) {
                case 0: c[i] ^= 29; break;
                case 1: c[i] ^= 126; break;
                case 2: c[i] ^= 120; break;
                case 3: c[i] ^= 35; break;
                default: c[i] ^= 77; break;
            }
        }
        temp[1] = new String(c).intern();
        c = "".toCharArray();
        for (int i = 0, n = c.length; i < n; i++) {
            switch (i % 5) {
                case 0: c[i] ^= 29; break;
                case 1: c[i] ^= 126; break;
                case 2: c[i] ^= 120; break;
                case 3: c[i] ^= 35; break;
                default: c[i] ^= 77; break;
            }
        }
        temp[2] = new String(c).intern();
        c = "".toCharArray();
        for (int i = 0, n = c.length; i < n; i++) {
            switch (i % 5) {
                case 0: c[i] ^= 29; break;
                case 1: c[i] ^= 126; break;
                case 2: c[i] ^= 120; break;
                case 3: c[i] ^= 35; break;
                default: c[i] ^= 77; break;
            }
        }
        temp[3] = new String(c).intern();
        c = "".toCharArray();
        for (int i = 0, n = c.length; i < n; i++) {
            switch (i % 5) {
                case 0: c[i] ^= 29; break;
                case 1: c[i] ^= 126; break;
                case 2: c[i] ^= 120; break;
                case 3: c[i] ^= 35; break;
                default: c[i] ^= 77; break;
            }
        }
        temp[4] = new String(c).intern();
        c = "".toCharArray();
        for (int i = 0, n = c.length; i < n; i++) {
            switch (i % 5) {
                case 0: c[i] ^= 29; break;
                case 1: c[i] ^= 126; break;
                case 2: c[i] ^= 120; break;
                case 3: c[i] ^= 35; break;
                default: c[i] ^= 77; break;
            }
        }
        temp[5] = new String(c).intern();
        c = "".toCharArray();
        for (int i = 0, n = c.length; i < n; i++) {
            switch (i % 5) {
                case 0: c[i] ^= 29; break;
                case 1: c[i] ^= 126; break;
                case 2: c[i] ^= 120; break;
                case 3: c[i] ^= 35; break;
                default: c[i] ^= 77; break;
            }
        }
        temp[6] = new String(c).intern();
        strings = temp;
    }
}
