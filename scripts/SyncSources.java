import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step (java scripts/SyncSources.java SRC LIST OUT): mirrors the source tree SRC into OUT, leaving out
 * every file named in LIST (paths relative to SRC, one a line; '#' starts a comment). The compilers read OUT.
 * A file is rewritten only when its content changed, so incremental compilation still sees what is new.
 */
public class SyncSources {
    public static void main(String[] a) throws IOException {
        Path src = Paths.get(a[0]), out = Paths.get(a[2]);
        Set<String> left = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(a[1]))) {
            String p = line.replaceAll("#.*", "").trim();
            if (!p.isEmpty()) left.add(p);
        }
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (left.contains(rel)) continue;
                Path t = out.resolve(rel);
                keep.add(t);
                byte[] b = Files.readAllBytes(f);
                if (Files.exists(t) && Arrays.equals(b, Files.readAllBytes(t))) continue;
                Files.createDirectories(t.getParent());
                Files.write(t, b);
            }
        }
        if (!Files.isDirectory(out)) Files.createDirectories(out);
        try (Stream<Path> s = Files.walk(out)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!keep.contains(f)) Files.delete(f);
        }
    }
}
