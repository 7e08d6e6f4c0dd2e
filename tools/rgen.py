#!/usr/bin/env python3
"""Write one small R.java per AAR package (only the symbols in that AAR's R.txt), with the
ids that aapt2 gave in the final table (--output-text-symbols).  Like AGP's non-transitive
library R classes.  Symbols missing from the final table (e.g. only defined in dropped -v31
folders) get a dummy id so that classes still link.
usage: rgen.py FINAL_R.txt OUT_DIR AAR_DIR..."""
import os, re, sys
final_txt, out = sys.argv[1], sys.argv[2]
final = {}
for line in open(final_txt):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        final[(parts[1], parts[2])] = (parts[0], parts[3].strip())
done = set()
for d in sys.argv[3:]:
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(man):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
    if pkg in done:
        continue
    done.add(pkg)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        jt, typ, name = parts[0], parts[1], parts[2]
        if (typ, name) in final:
            jt, val = final[(typ, name)]
        elif typ == 'styleable' and name.endswith('_android_lStar') and (typ, name[:-len('_android_lStar')] + '_lStar') in final:
            jt, val = final[(typ, name[:-len('_android_lStar')] + '_lStar')]
        else:
            val = '{ }' if jt == 'int[]' else ('0' if typ == 'styleable' else '0x7f7f0000')
        types.setdefault(typ, []).append((jt, name, val))
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, fields in sorted(types.items()):
            f.write('  public static final class %s {\n' % typ)
            for jt, name, val in fields:
                f.write('    public static final %s %s = %s;\n' % (jt, name, val.replace('{', '{').strip()))
            f.write('  }\n')
        f.write('}\n')
print('rgen: %d library R classes' % len(done))
