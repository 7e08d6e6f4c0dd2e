#!/usr/bin/env python3
"""Make AAR res/ folders digestible for Debian's aapt2 (Android 10):
 - expand <macro> (aapt2 >= 12 feature): inline @macro/x references, drop the macro tags.
usage: resfix.py RESDIR...   (edits in place; the dirs are throwaway copies under target/)"""
import re, sys, os, html
dirs = sys.argv[1:]
MACRO = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
macros = {}
for d in dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                s = open(os.path.join(root, f), encoding='utf-8').read()
                if '<macro' in s:
                    for name, val in MACRO.findall(s):
                        macros[name] = val.strip()
                    open(os.path.join(root, f), 'w', encoding='utf-8').write(MACRO.sub('', s))
def resolve(v, depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve(macros[m.group(1)], depth + 1), v) if depth < 10 else v
if macros:
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    p = os.path.join(root, f)
                    s = open(p, encoding='utf-8').read()
                    if '@macro/' in s:
                        open(p, 'w', encoding='utf-8').write(resolve(s))
# android:lStar (API 31) is unknown to the API 29 framework-res.apk: drop it from styleables;
# res.sh then aliases R.styleable.ColorStateListItem_android_lStar to ColorStateListItem_lStar.
for d in dirs:
    for root, _, files in os.walk(d):
        for f in files:
            p = os.path.join(root, f)
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                s = open(p, encoding='utf-8').read()
                if '"android:lStar"' in s:
                    open(p, 'w', encoding='utf-8').write(re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s))
print("resfix: %d macros expanded" % len(macros))
