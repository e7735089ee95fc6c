package app.jpeg;

import java.util.Arrays;

/**
 * Reads TIFF image file directories (IFD0 and the next one) into [groups], in the byte order the
 * subclass sets.
 */
public abstract class IfdReader extends ImageReader<ReadContext> {
    /** Byte size of one value of each TIFF field type 1 to 10. */
    protected static final int[] typeSizes = {1, 1, 2, 4, 8, 1, 1, 2, 4, 8};

    protected boolean bigEndian;
    protected boolean littleEndian;
    protected IfdEntryGroup[] groups;
    private int headerSize;

    protected abstract int getDataOffset(int type);

    public abstract void readIfd(int ifdOffset, IfdEntryGroup parentIed);

    protected abstract int getNextIfdOffset();

    /** Reads IFD0 into groups[0] and the directory it links to into groups[1]. */
    protected void setup() {
        headerSize = buf.length;
        int ifdOffset = getDataOffset(0);
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new IfdEntryGroup(0, i);
            readIfd(ifdOffset, groups[i]);
            if (buf.length < 6) {
                break;
            }
            // the directory ends with the 4-byte link to the next one
            buf = Arrays.copyOfRange(buf, buf.length - 6, buf.length);
            ifdOffset = getNextIfdOffset();
            // readIfd skips ifdOffset - 7 bytes: a link of 0, or one behind the read position, ends the chain
            if (ifdOffset < 7) {
                break;
            }
        }
    }

    protected int getHeaderSize() {
        return headerSize;
    }

    /** Unsigned value of [length] bytes of buf at [pos], in the reader's byte order. */
    protected int readUnsigned(int pos, int length) {
        if (bigEndian) {
            return readInt(pos, length);
        }
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (buf[pos + i] & 0xff);
        }
        return value;
    }

    /** Like readUnsigned; with [signed] the top bit of the value is its sign. */
    protected int readValue(int pos, int length, boolean signed) {
        int value = readUnsigned(pos, length);
        if (signed && length < 4) {
            int shift = 32 - 8 * length;
            value = (value << shift) >> shift;
        }
        return value;
    }

    /** The entry [tag] of directory [which], or null. */
    protected IfdEntry findEntry(int tag, int which, boolean suppressDuplicates) {
        IfdEntryGroup group = groups[which];
        return group == null ? null : group.get(tag);
    }

    /** The first entry [tag] of any directory, looking into sub-directories when [deep]. */
    protected IfdEntry getEntry(int tag, boolean deep) {
        for (IfdEntryGroup group : groups) {
            IfdEntry entry = find(group, tag, deep);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }

    private static IfdEntry find(IfdEntryGroup group, int tag, boolean deep) {
        if (group == null) {
            return null;
        }
        IfdEntry entry = group.get(tag);
        if (entry == null && deep) {
            for (IfdEntryGroup sub : group.getGroups()) {
                entry = find(sub, tag, true);
                if (entry != null) {
                    break;
                }
            }
        }
        return entry;
    }

    /** Puts [entry] under [tag] in directory [which]; with [suppressDuplicates] an existing one stays. */
    protected void putEntry(int tag, int which, IfdEntry entry, boolean suppressDuplicates) {
        if (groups[which] == null) {
            groups[which] = new IfdEntryGroup(0, which);
        }
        if (suppressDuplicates && groups[which].get(tag) != null) {
            return;
        }
        groups[which].put(tag, entry);
    }
}
