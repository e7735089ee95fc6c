/*
 * Parses TIFF-style directories from a stream that only moves forward, counting consumed bytes in
 * offset so that offsets stored in the data become positions in local buffers. The constructor
 * sets the byte order and fields, then runs read, which calls setup and afterwards adds entries
 * 513 and 514 to group 0 when they are absent. readIfd reads one directory, then reads in one
 * block every value too large to sit inline. It recurses once into the sub-directory named by tag
 * 34665.
 */
package app.jpeg;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import util.Rational;
import util.StreamUtil;

public class TiffReader extends IfdReader {

    private boolean inExifIfd;

    /**
     * @param in the input stream to read from
     */
    public TiffReader(InputStream in, byte[] buf, int offset, boolean bigEndian, ReadContext context) {
        this.bigEndian = bigEndian;
        this.littleEndian = !bigEndian;
        this.in = in;
        this.buf = buf;
        this.offset = offset;
        this.context = context;
        // read runs inside the constructor, so every field above must be set first.
        read();
    }

    @Override
    protected int getDataOffset(int type) {
        // Maps the stream offset in the last four bytes of buf to a local distance with the same
        // minus offset plus 7 rule as readIfd; type is not used.
        return readUnsigned(buf.length - 4, 4) - offset + 7;
    }


    @Override
    public void readIfd(int ifdOffset, IfdEntryGroup parentIed) {
        try {
            // Skips ifdOffset - 7 bytes; for the sub-directory that is the stored pointer minus
            // offset, so a pointer of 200 with offset 150 skips 50 bytes.
            StreamUtil.skip(in, ifdOffset - 7);
            offset += ifdOffset - 7;
            buf = new byte[2];
            offset += in.read(buf);
            int entryCount = readUnsigned(0, 2);
            // 12 bytes per entry
            byte[] dirBuf = new byte[2 + 12 * entryCount + 2];
            StreamUtil.readFully(in, dirBuf);
            offset += dirBuf.length;
            buf = dirBuf;
            // values too large for their entry are read in one block
            int afterValue = findValueEnd(0, entryCount);
            // Reads up to where the last out-of-line value ends, clamped at 0; an end of 300 with
            // offset 240 reads 60 bytes.
            int size = Math.max(afterValue - offset, 0);
            byte[] vbuf = in.readNBytes(size);
            if (vbuf.length < size) {
                throw new EOFException();
            }
            offset += size;
            buf = dirBuf;
            for (int i = 0; i < entryCount; i++) {
                int typeOffset = i * 12;
                int ifdCode = readUnsigned(typeOffset, 2);
                int fType = readUnsigned(typeOffset + 2, 2);
                if (fType < 1 || fType > 10) {
                    continue;
                }
                int valueSize = typeSizes[fType - 1];
                int entryCount1 = readUnsigned(typeOffset + 4, 4);
                // A 4-byte count that comes back negative is skipped before it can size an array.
                if (entryCount1 < 0) {
                    continue;
                }
                long byteCount = (long) entryCount1 * valueSize;
                int valueOffset = typeOffset + 8;
                if (byteCount > 4) {
                    // offset - vbuf.length is the stream position where vbuf began, so a stored
                    // 212 with vbuf starting at 200 gives index 12; values outside vbuf are
                    // skipped.
                    valueOffset = readUnsigned(valueOffset, 4) - (offset - vbuf.length);
                    if (valueOffset < 0 || valueOffset + byteCount > vbuf.length) {
                        continue;
                    }
                    // readValue reads from buf, so buf points at vbuf for this entry and is set
                    // back to dirBuf at the end of the entry.
                    buf = vbuf;
                }
                if (fType == 2) { // ASCII
                    // without the trailing NUL
                    if (entryCount1 > 0) {
                        --entryCount1;
                    }
                    parentIed.put(ifdCode, new IfdEntry(fType, new String(buf, valueOffset, entryCount1, StandardCharsets.US_ASCII)));
                } else {
                    Object[] value = new Object[entryCount1];
                    // Types 8 and above are read signed, and types 5 and 10 are built from two
                    // 4-byte halves into a Rational.
                    boolean signed = fType >= 8;
                    for (int k = 0; k < entryCount1; k++) {
                        if (fType % 5 != 0) {
                            value[k] = readValue(valueOffset, valueSize, signed);
                        } else {
                            value[k] = new Rational(readValue(valueOffset, 4, signed), readValue(valueOffset + 4, 4, signed));
                        }
                        valueOffset += valueSize;
                        // 34665: pointer to the Exif sub-IFD
                        if (ifdCode == 34665 && k == 0 && !inExifIfd && value[0] instanceof Integer
                                && ((Integer) value[0]).intValue() > 0) {
                            // Only a positive first value triggers the sub-directory, and
                            // inExifIfd keeps a pointer inside it as a plain entry; finally resets
                            // the flag even if the recursion throws.
                            int subOffset = ((Integer) value[0]).intValue() - offset + 7;
                            IfdEntryGroup subIfd = new IfdEntryGroup(ifdCode, fType);
                            inExifIfd = true;
                            try {
                                readIfd(subOffset, subIfd);
                            } finally {
                                inExifIfd = false;
                            }
                            parentIed.addGroup(subIfd);
                        } else {
                            // The same array object is put once per value, so the stored entry
                            // ends up holding all values.
                            parentIed.put(ifdCode, new IfdEntry(fType, value));
                        }
                    }
                }
                buf = dirBuf;
            }
        } catch (IOException e) {
        }
    }

    /**
     * Returns where the out-of-line value with the largest stored offset ends, or 0 when every
     * value fits in four bytes; offsets 100 (8 bytes) and 180 (16 bytes) give 196.
     */
    protected int findValueEnd(int dirOffset, int entryCount) {
        int endOfVals = 0;
        int sizeOfVal = 0;
        for (int i = 0; i < entryCount; i++) {
            int typeOffset = 2 + dirOffset + 12 * i;
            int fType = readUnsigned(typeOffset, 2);
            if (fType < 1 || fType > typeSizes.length) {
                continue;
            }
            int valueSize = typeSizes[fType - 1];
            int entryCount1 = readUnsigned(typeOffset + 2, 4);
            int valueOffset = typeOffset + 6;
            if ((long) entryCount1 * valueSize > 4) {
                if (endOfVals < readUnsigned(valueOffset, 4)) {
                    endOfVals = readUnsigned(valueOffset, 4);
                    sizeOfVal = valueSize * entryCount1;
                }
            }
        }
        return endOfVals + sizeOfVal;
    }

    @Override
    public void read() {
        super.groups = new IfdEntryGroup[2];
        // setup runs only after the two-slot group array exists.
        setup();
        int which = 0;
        boolean suppressDuplicates = false;
        // A missing entry 514 is derived from entry 273's first value minus getHeaderSize() plus
        // 12; a value of 500 with a header size of 20 gives 492.
        if (findEntry(514, which, suppressDuplicates) == null) {
            IfdEntry ied = getEntry(273, true);
            if (ied != null) {
                int value = ((Integer) ied.getValue(0)).intValue() - getHeaderSize() + 12;
                putEntry(514, which, new IfdEntry(4, new Object[]{Integer.valueOf(value)}), suppressDuplicates);
            }
        }
        if (findEntry(513, which, suppressDuplicates) == null) {
            // Falls back to the consumed byte count less six.
            putEntry(513, which, new IfdEntry(4, new Object[]{Integer.valueOf(offset - 6)}), suppressDuplicates);
        }
        offset = 0;
    }

    @Override
    protected int getNextIfdOffset() {
        // Reads the four bytes at index 2 of buf and converts them with the same rule as
        // getDataOffset.
        return readUnsigned(2, 4) - offset + 7;
    }

}
