#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (the build runs it before aapt2; it rewrites the file only when it changes): the ids that the code's holder classes give, for each resource
that src/main/res defines, so that aapt2 gives those resources the same numbers.

Run it from the project's root after adding or removing resources: python3 build/public_ids.py
"""
import os, re, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
OUT = os.path.join(RES, "values", "public.xml")
TYPES = {0x01: "anim", 0x03: "array", 0x06: "color", 0x07: "dimen", 0x08: "drawable", 0x0a: "id",
         0x0d: "layout", 0x0e: "menu", 0x11: "plurals", 0x12: "raw", 0x13: "string", 0x17: "xml"}
FIELD = re.compile(r"\b([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21[0-9]{8})\b")


def holder_ids():
    ids = {}
    for base, _, names in os.walk(SRC):
        for n in names:
            if not n.endswith((".java", ".kt")):
                continue
            with open(os.path.join(base, n), encoding="utf-8", errors="replace") as f:
                for name, value in FIELD.findall(f.read()):
                    v = int(value, 0)
                    kind = TYPES.get((v >> 16) & 0xff)
                    if 0x7f000000 <= v <= 0x7fffffff and kind:
                        ids.setdefault((kind, name), v)
    return ids


def defined():
    found = set()
    for d in sorted(os.listdir(RES)):
        kind = d.split("-")[0]
        for n in sorted(os.listdir(os.path.join(RES, d))):
            path = os.path.join(RES, d, n)
            if kind == "values":
                if n == "public.xml":
                    continue
                for e in ET.parse(path).getroot():
                    tag = e.tag
                    if tag == "item":
                        tag = e.get("type")
                    elif tag in ("string-array", "integer-array"):
                        tag = "array"
                    elif tag == "declare-styleable":
                        tag = "styleable"
                    if tag and e.get("name"):
                        found.add((tag, e.get("name")))
            else:
                found.add(("color" if kind == "color" else kind, n.split(".")[0]))
                if n.endswith(".xml"):
                    with open(path, encoding="utf-8") as f:
                        for i in re.findall(r'"@\+id/([A-Za-z0-9_]+)"', f.read()):
                            found.add(("id", i))
    return found


def main():
    ids = holder_ids()
    have = defined()
    rows = sorted((v, k, n) for (k, n), v in ids.items() if (k, n) in have)
    text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by build/public_ids.py from the holder classes: do not edit. -->\n<resources>\n'
    text += "".join('    <public type="%s" name="%s" id="0x%08x" />\n' % (k, n, v) for v, k, n in rows)
    text += "</resources>\n"
    old = open(OUT, encoding="utf-8").read() if os.path.exists(OUT) else None
    if text != old:
        with open(OUT, "w", encoding="utf-8") as f:
            f.write(text)
    print("public.xml: %d of %d holder ids pinned" % (len(rows), len(ids)))


if __name__ == "__main__":
    sys.exit(main())
