#!/usr/bin/env python3
"""Write the app's R classes: one per app package, each with the symbols that src/main/res defines itself
(AGP's non-transitive R), with the ids of the final table (aapt2 --output-text-symbols).
usage: apprgen.py FINAL_R.txt RES_DIR OUT_DIR PACKAGE..."""
import os, re, sys
import xml.etree.ElementTree as ET
final_txt, res, out, pkgs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
final = {}
for line in open(final_txt):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        final.setdefault(parts[1], []).append((parts[0], parts[2], parts[3].strip()))
own = set()  # (type, name)
VALUE_TYPES = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
    typ = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        p = os.path.join(res, d, f)
        text = open(p, encoding='utf-8', errors='ignore').read() if f.endswith('.xml') else ''
        for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', text):
            own.add(('id', m.group(1).replace('.', '_')))
        if typ != 'values':
            own.add((typ, f.split('.')[0]))
            continue
        for e in ET.parse(p).getroot():
            name = e.get('name')
            if not name:
                continue
            t = e.get('type') if e.tag == 'item' else VALUE_TYPES.get(e.tag, e.tag)
            own.add(({'declare-styleable': 'styleable'}.get(t, t), name.replace('.', '_')))
for pkg in pkgs:
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(final):
            rows = [r for r in final[typ] if (typ, r[1]) in own or
                    (typ == 'styleable' and (typ, r[1].split('_')[0]) in own)]
            if rows:
                f.write('  public static final class %s {\n' % typ)
                for jt, name, val in rows:
                    f.write('    public static final %s %s = %s;\n' % (jt, name, val))
                f.write('  }\n')
        f.write('}\n')
print('apprgen: %d app R classes, %d own symbols' % (len(pkgs), len(own)))
