#!/bin/bash
# The sources that the build compiles:
#  - target/main-src: src/main/java less the files and folders that README.md lists between the
#    out-of-build markers (lines "- `path`: reason", paths relative to src/main/java; a path ending in / is a folder)
#  - target/kapt-java: target/main-src less the committed copies of code that Hilt, Dagger, Room and Moxy always
#    generate again (kapt must not see them; the "committed-wins" step keeps the committed copy)
# usage: sources.sh TARGET_DIR BASEDIR
set -euo pipefail
exec python3 - "$@" <<'PY'
import fnmatch, os, re, shutil, sys
T, B = sys.argv[1], sys.argv[2]
readme = open(os.path.join(B, 'README.md'), encoding='utf-8').read()
block = re.search(r'<!-- BEGIN out-of-build.*?-->(.*?)<!-- END out-of-build', readme, re.S)
out = re.findall(r'^- `([^`]+)`', block.group(1), re.M) if block else []
src = os.path.join(B, 'src', 'main', 'java')
regenerated = ('*_HiltModules*.java', '*_GeneratedInjector.java', '*_HiltComponents.java', '*_Impl.java', '*$$State.kt')
def excluded(rel):
    return any(rel == o or (o.endswith('/') and rel.startswith(o)) for o in out)
for d in ('main-src', 'kapt-java'):
    shutil.rmtree(os.path.join(T, d), ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src).replace(os.sep, '/')
        if excluded(rel):
            continue
        n += 1
        dests = ['main-src'] + ([] if any(fnmatch.fnmatch(f, p) for p in regenerated) else ['kapt-java'])
        for d in dests:
            p = os.path.join(T, d, rel)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            shutil.copy2(os.path.join(root, f), p)
print('sources: %d files in the build, %d entries out (README.md)' % (n, len(out)))
PY
