#!/usr/bin/env python3
"""Rewrites the README's list of first-commit files that are in no build list (between its two marker lines).
The why of a file comes from build/outside.tsv (path<TAB>why); a file not named there is "not yet brought in".
Run it from the project's root after changing a build list: python3 build/outside.py"""
import glob, os, subprocess

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
files = subprocess.run(["git", "ls-tree", "-r", "--name-only", first, "src/main/java"], capture_output=True, text=True).stdout.split("\n")
listed = set()
for name in glob.glob("build/*.txt"):
    with open(name) as f:
        listed.update("src/main/java/" + l.strip() for l in f if l.strip())
why = {}
if os.path.exists("build/outside.tsv"):
    for line in open("build/outside.tsv", encoding="utf-8"):
        if "\t" in line:
            path, reason = line.rstrip("\n").split("\t", 1)
            why[path if path.startswith("src/") else "src/main/java/" + path] = reason
outside = sorted(f for f in files if f and f not in listed and os.path.exists(f))
rows = ["| file | why |", "|---|---|"] + ["| %s | %s |" % (f[len("src/main/java/"):], why.get(f, "not yet brought in")) for f in outside]
begin, end = "<!-- outside: begin -->", "<!-- outside: end -->"
text = open("README.md", encoding="utf-8").read()
head, rest = text.split(begin, 1)
tail = rest.split(end, 1)[1]
summary = "%d of %d first-commit files are in no build list.\n\n" % (len(outside), len([f for f in files if f]))
open("README.md", "w", encoding="utf-8").write(head + begin + "\n" + summary + "\n".join(rows) + "\n" + end + tail)
print(summary.strip())
