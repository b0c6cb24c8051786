/*
 * Round-trips ASN.1 values through the writer and parser. The tests check exact DER bytes, SET
 * ordering, long length forms, errors on bad input, and a few helpers.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

public class Asn1Test
{
    /**
     * Writes each value through an Asn1OutputStream over a buffer, closes the stream, and returns
     * everything written.
     */
    private static byte[] der(Asn1Value... values)
        throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        Asn1OutputStream out = new Asn1OutputStream(bOut);
        for (Asn1Value value : values)
        {
            out.writeObject(value);
        }
        out.close();
        return bOut.toByteArray();
    }

    /**
     * The cast keeps the low eight bits, so 0xAB and 0xE9 can be written as ints.
     */
    private static byte[] bytes(int... values)
    {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            result[i] = (byte)values[i];
        }
        return result;
    }

    private static ValueVector vector(Asn1Value... values)
    {
        ValueVector vector = new ValueVector();
        for (Asn1Value value : values)
        {
            vector.add(value);
        }
        return vector;
    }

    @Test
    public void encodesEachTypeAsDer()
        throws IOException
    {
        HexString hex = new HexString(bytes(1, 0xAB));
        assertArrayEquals(bytes(28, 2, 1, 0xAB), der(hex));
        assertEquals("1C0201AB", hex.toHexString());
        assertArrayEquals(bytes(20, 2, 'h', 0xE9), der(new Latin1String(bytes('h', 0xE9))));
        assertArrayEquals(bytes(23, 3, '1', '2', '3'), der(new PhoneNumber(bytes('1', '2', '3'))));
        // For AES128 the first two arcs give 2 * 40 + 16 = 96 = 0x60, and 840 splits into 0x86
        // 0x48 as 6 * 128 + 72.
        assertArrayEquals(bytes(6, 9, 0x60, 0x86, 0x48, 1, 0x65, 3, 4, 1, 2), der(CipherAlgorithms.AES128));
        // 128 as a lone byte would read as negative, so a zero byte leads.
        assertArrayEquals(bytes(2, 2, 0, 0x80), der(new IntegerValue(BigInteger.valueOf(128))));
        assertArrayEquals(bytes(0x30, 0), der(Factories.select(new ValueVector())));
        // The sequence content is the element 04 01 07, hence length 3.
        assertArrayEquals(bytes(0x30, 3, 4, 1, 7), der(Factories.select(vector(new OctetString(bytes(7))))));

        assertEquals(new HexString(bytes(1, 0xAB)), hex);
        assertEquals(new HexString(bytes(1, 0xAB)).hashCode(), hex.hashCode());
        assertFalse(hex.equals(new HexString(bytes(1, 0xAC))));
        assertEquals(new PhoneNumber(bytes('1')), new PhoneNumber(bytes('1')));
        assertEquals(new Latin1String(bytes('a')).hashCode(), new Latin1String(bytes('a')).hashCode());
    }

    @Test
    public void setOfIsSortedByEncoding()
        throws IOException
    {
        Latin1String text = new Latin1String(bytes('b'));
        OctetString octets = new OctetString(bytes(0xFF));
        OctetString shorter = new OctetString(new byte[0]);
        // The elements encode as 14 01 62, 04 01 FF and 04 00. Unsigned byte order puts 04 00
        // first, then 04 01 FF, then the Latin1String, for a content length of 2 + 3 + 3 = 8.
        DerSet set = new DerSet(vector(text, octets, shorter));

        assertArrayEquals(bytes(0x31, 8, 4, 0, 4, 1, 0xFF, 20, 1, 'b'), der(set));
        assertEquals(new DerSet(vector(shorter, octets, text)), set);
        assertEquals(new DerSet(vector(shorter, octets, text)).hashCode(), set.hashCode());
        assertFalse(set.equals(new DerSet(vector(text, octets))));
    }

    @Test
    public void longLengthsTakeLengthBytesHighFirst()
        throws IOException
    {
        // The three encodings take 2 + 127, 3 + 200 and 4 + 300 bytes, so the second starts at 129
        // and the third at 129 + 203 = 332. 300 is 0x012C.
        byte[] encoded = der(new OctetString(new byte[127]), new OctetString(new byte[200]),
            new OctetString(new byte[300]));
        assertArrayEquals(bytes(4, 127), Arrays.copyOfRange(encoded, 0, 2));
        assertArrayEquals(bytes(4, 0x81, 200), Arrays.copyOfRange(encoded, 129, 132));
        assertArrayEquals(bytes(4, 0x82, 1, 0x2C), Arrays.copyOfRange(encoded, 332, 336));

        ObjectEnumerator objects = new ObjectEnumerator(encoded);
        // Skips the first object, which is checked only through its bytes above.
        objects.nextElement();
        assertEquals(new OctetString(new byte[200]), objects.nextElement());
        assertEquals(new OctetString(new byte[300]), objects.nextElement());
        assertFalse(objects.hasMoreElements());
    }

    @Test
    public void readsBackWhatWasWritten()
        throws IOException
    {
        Asn1Value[] written = {
            new HexString(bytes(1, 2)), new Latin1String(bytes('x')), new PhoneNumber(bytes('5')),
            new DerSet(vector(new IntegerValue(BigInteger.TEN), CipherAlgorithms.DES_EDE3)),
            new ElementSequence(vector(new OctetString(bytes(9)), new IntegerValue(BigInteger.valueOf(-129))))};
        Primitive2 tagged = new Primitive2(1, vector(new OctetString(bytes(3)), new Latin1String(bytes('y'))));

        ObjectEnumerator objects = new ObjectEnumerator(der(written[0], written[1], written[2], written[3],
            written[4], tagged));
        for (Asn1Value value : written)
        {
            assertEquals(value, objects.nextElement());
        }
        // The application-tagged object written last comes back as a DeferredPrimitive, which
        // equals the original once built by toObject.
        Object deferred = objects.nextElement();
        assertTrue(deferred instanceof DeferredPrimitive);
        assertEquals(tagged, ((DeferredPrimitive)deferred).toObject());
        assertFalse(objects.hasMoreElements());
    }

    @Test
    public void aBufferThatEndsEarlyIsAParseError()
        throws IOException
    {
        byte[] encoded = der(new Latin1String(bytes('a')), new OctetString(bytes(1, 2, 3)));
        // Dropping the last byte leaves the octet string's length of 3 running past the end, and
        // the enumerator reports this as ParseRuntimeException.
        final byte[] truncated = Arrays.copyOf(encoded, encoded.length - 1);
        final ObjectEnumerator objects = new ObjectEnumerator(truncated);

        assertThrows(ParseRuntimeException.class, objects::nextElement);
        // A lone tag byte with no length byte; the failure already shows when the enumerator is
        // made.
        assertThrows(ParseRuntimeException.class, () -> new ObjectEnumerator(bytes(4)));
        // Tag 5 is neither a supported type nor application constructed, so readObject throws.
        assertThrows(IOException.class, () -> new Asn1Parser(bytes(0x05, 0), false).readObject());
    }

    @Test
    public void writeIntIsBigEndianAtTheOffset()
    {
        byte[] dest = new byte[6];
        // Writes 0x01020304 high byte first starting at index 1, leaving indexes 0 and 5 at zero.
        IntWriter.writeInt(0x01020304, dest, 1);
        assertArrayEquals(bytes(0, 1, 2, 3, 4, 0), dest);
    }

    // the hidden strings stay blank, so only the number's own parts remain
    @Test
    public void phoneNumberFormatsEachForm()
    {
        assertEquals("0123456789-1234", new PhoneNumber("0123456789-1234".getBytes()).formatNumber());
        assertEquals("012345678901+2345", new PhoneNumber("012345678901+2345".getBytes()).formatNumber());
        // An eleven-digit input yields its first ten digits from both formatNumber and withPrefix.
        assertEquals("0123456789", new PhoneNumber("01234567890".getBytes()).formatNumber());
        assertEquals("912345678901", new PhoneNumber("9123456789012".getBytes()).withPrefix());
        assertEquals("0123456789", new PhoneNumber("01234567890".getBytes()).withPrefix());
    }

    @Test
    public void hiddenTypesLoadAndByteBlockIsData()
    {
        // Checks that the Constants fields load, that DefaultTypes.data is the very slotG
        // instance, and that a ByteBlock reports that type.
        assertNotNull(Constants.slotFa);
        assertSame(Constants.slotG, DefaultTypes.data);

        assertEquals(DefaultTypes.data, new ByteBlock(bytes(1, 2)).getType());
    }
}
