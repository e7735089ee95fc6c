/*
 * Holds one image file directory's entries in a map keyed by tag, plus a list of child
 * directories; IfdReader fills it with put and addGroup and searches it recursively through
 * getGroups.
 */
package app.jpeg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entries of one image file directory by tag, with the sub-directories it points to.
 */
public class IfdEntryGroup {
    final int code;
    final int type;
    private final Map<Integer, IfdEntry> entries = new HashMap<>();
    private final List<IfdEntryGroup> groups = new ArrayList<>();

    public IfdEntryGroup(int code, int type) {
        this.code = code;
        this.type = type;
    }

    /**
     * A later put with the same tag replaces the earlier entry.
     */
    public void put(int tag, IfdEntry entry) {
        entries.put(tag, entry);
    }

    public IfdEntry get(int tag) {
        return entries.get(tag);
    }

    public void addGroup(IfdEntryGroup group) {
        groups.add(group);
    }

    List<IfdEntryGroup> getGroups() {
        return groups;
    }
}
