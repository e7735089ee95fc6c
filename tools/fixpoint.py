#!/usr/bin/env python3
"""Finds the largest set of sources that compiles: starts from CANDIDATES (default: every file under
src/main/java), compiles, drops each file with an error, and repeats. Writes sources-not-in-build.txt.
Usage (from a checkout): python3 tools/fixpoint.py [--from-list]  (--from-list: candidates = files in build now + listed ones)"""
import os, re, subprocess, sys
root = os.getcwd()
src = os.path.join(root, 'src/main/java')
allf = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs)
listp = os.path.join(root, 'sources-not-in-build.txt')
head = ['# First-commit sources under src/main/java that are not in the build yet (paths relative to src/main/java),',
        '# and new files that wait on one of them. Read by the build (scripts/SyncSources.java). This list only shrinks.']
reasons = {}
for line in open(listp):
    if line.startswith('#') or not line.strip(): continue
    p = line.split('#')[0].strip()
    if '#' in line: reasons[p] = line.split('#', 1)[1].strip()
cand = set(allf)
if '--from-list' in sys.argv:
    cand = set(allf) - {l.split('#')[0].strip() for l in open(listp) if not l.startswith('#')}
if '--keep-listed' in sys.argv:  # only check files already in the build
    cand = set(allf) - set(reasons) - {l.split('#')[0].strip() for l in open(listp) if not l.startswith('#')}
def write():
    with open(listp, 'w') as f:
        f.write('\n'.join(head) + '\n')
        for p in allf:
            if p not in cand:
                f.write(p + ('  # ' + reasons[p] if p in reasons else '') + '\n')
pat = re.compile(r'app-src/([^\s:\[\]]+\.(?:kt|java))')
it = 0
while True:
    it += 1
    write()
    subprocess.run(['rm', '-rf', 'target/classes', 'target/app-src'])
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/fixpoint-last.log', 'w').write(out)
    if r.returncode == 0:
        print('iteration %d: compiles with %d files' % (it, len(cand)), flush=True); break
    bad = {m.group(1) for l in out.splitlines() if 'ERROR' in l or ': error:' in l or l.startswith('e: ') for m in [pat.search(l)] if m}
    bad &= cand
    print('iteration %d: %d candidates, %d with errors' % (it, len(cand), len(bad)), flush=True)
    if not bad:
        print(out[-3000:]); sys.exit('build fails with no file to blame')
    cand -= bad
