#!/usr/bin/env python3
"""Resolve an Android dependency closure the way Gradle would (highest version wins,
KMP roots redirected to their -android/-jvm artifact) and print a flat, non-transitive
Maven <dependency> list (every entry has a wildcard exclusion).

usage: lockdeps.py roots.txt > deps.xml
roots.txt lines:  scope g:a:v   (scope = provided|test), pin g:a:v  (force version), or  drop g:a  (never walk it)
POMs are read from the local Maven repository (M2_REPO, default ~/.m2/repository); missing ones are
downloaded in batches by Maven itself (a throwaway pom listing them as <type>pom</type> dependencies).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

LOCAL = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


class Missing(Exception):
    pass


def download(gavs):
    d = tempfile.mkdtemp()
    deps = "".join("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   % gav for gav in sorted(gavs))
    open(os.path.join(d, "pom.xml"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        '<artifactId>lock</artifactId><version>1</version><dependencies>%s</dependencies></project>' % deps)
    subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "-Dmaven.repo.local=" + LOCAL,
                    "dependency:resolve"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def path(g, a, v, ext):
    return "%s/%s/%s/%s-%s.%s" % (g.replace(".", "/"), a, v, a, v, ext)


def fetch(g, a, v, ext="pom"):
    p = os.path.join(LOCAL, path(g, a, v, ext))
    if os.path.exists(p):
        return open(p, "rb").read()
    raise Missing((g, a, v))


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = 0 if q.startswith(("alpha", "a")) else 0.5 if q.startswith("beta") else 0.7 if q.startswith("rc") else 1
            out.append((1, rank, q))
    out.append((1.5, 0, ""))  # release > qualifier-suffixed
    return out


def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None


POMS = {}


def pom(g, a, v):
    k = (g, a, v)
    if k in POMS:
        return POMS[k]
    root = ET.fromstring(fetch(g, a, v))
    props, mgmt = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pp = pom(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        props.update(pp["props"]); mgmt.update(pp["mgmt"])
    props["project.version"] = v
    props["project.groupId"] = g
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement")
    constraints = {}
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            ga = (sub(t(d, "groupId")), sub(t(d, "artifactId")))
            ver = sub(t(d, "version"))
            if ver:
                mgmt[ga] = ver
                constraints[ga] = ver
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            ga = (sub(t(d, "groupId")), sub(t(d, "artifactId")))
            ver = sub(t(d, "version")) or mgmt.get(ga)
            excl = set()
            ex = d.find(NS + "exclusions")
            if ex is not None:
                for x in ex:
                    excl.add((t(x, "groupId"), t(x, "artifactId")))
            deps.append((ga, clean(ver), excl))
    pkg = t(root, "packaging") or "jar"
    res = {"props": props, "mgmt": mgmt, "deps": deps, "pkg": pkg,
           "constraints": constraints if par is None else {}}
    POMS[k] = res
    return res


def clean(v):
    if v is None:
        return None
    v = v.strip()
    if v[0] in "[(":
        v = v[1:-1].split(",")[0].strip() or v[1:-1].split(",")[1].strip()
    return v


def kmp_target(g, a, p):
    for (dg, da), dv, _ in p["deps"]:
        if dg == g and da in (a + "-android", a + "-jvm"):
            return (dg, da)
    return None


def main():
    roots, pins, drops = [], {}, set()
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        scope, coord = line.split()
        if scope == "drop":
            drops.add(tuple(coord.split(":")))
            continue
        g, a, v = coord.split(":")
        if scope == "pin":
            pins[(g, a)] = v
        else:
            roots.append((scope, (g, a), v))
    chosen = {}
    tried = set()
    for _ in range(200):
        missing = set()
        seen = {}     # ga -> set(versions)
        scope_of = {}
        reach = []

        def walk(ga, v, scope, excl, stack):
            if ga in drops:
                return
            seen.setdefault(ga, set()).add(v)
            v = pins.get(ga) or chosen.get(ga) or v
            if ga in scope_of:
                if scope == "provided" and scope_of[ga] == "test":
                    scope_of[ga] = "provided"
                else:
                    return
            scope_of[ga] = scope
            try:
                p = pom(ga[0], ga[1], v)
            except Missing as m:
                missing.add(m.args[0]); return
            for cga, cv in p["constraints"].items():
                seen.setdefault(cga + ("c",), set()).add(cv)
            for dga, dv, dex in p["deps"]:
                if dga in excl or (dga[0], "*") in excl or ("*", "*") in excl:
                    continue
                if dv is None:
                    sys.stderr.write("no version for %s in %s\n" % (dga, ga)); continue
                walk(dga, dv, scope, excl | dex, stack + [ga])
        for scope, ga, v in sorted(roots, key=lambda r: r[0] != "provided"):
            walk(ga, v, scope, set(), [])
        if missing:
            if missing <= tried:
                raise SystemExit("not served: %s" % sorted(missing))
            sys.stderr.write("downloading %d POMs with mvn\n" % len(missing))
            download(missing); tried |= missing
            continue
        new = {}
        for ga, vs in seen.items():
            if len(ga) == 3:
                continue
            cands = set(vs) | seen.get(ga + ("c",), set())
            new[ga] = max(cands, key=vkey)
        if new == chosen:
            break
        chosen = new
    out = []
    for ga in sorted(scope_of):
        v = pins.get(ga) or chosen[ga]
        p = pom(ga[0], ga[1], v)
        if kmp_target(ga[0], ga[1], p):
            continue  # KMP root: only its -android/-jvm artifact is real
        typ = "aar" if p["pkg"].startswith("aar") else "jar"  # conceal says aar.asc
        if p["pkg"] == "pom":
            continue
        out.append((ga, v, typ, scope_of[ga]))
    for (g, a), v, typ, scope in out:
        tline = "<type>aar</type>" if typ == "aar" else ""
        print("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s<scope>%s</scope>"
              "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
              % (g, a, v, tline, scope))
    sys.stderr.write("%d artifacts (%d aar)\n" % (len(out), sum(1 for o in out if o[2] == "aar")))


main()
