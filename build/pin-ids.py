#!/usr/bin/env python3
"""Pin the first commit's resource numbers.

Reads the first commit's R.java / R$<type>.java files under src/main/java (numbers only, kept out of
the compile) and writes src/main/res/values/public.xml, which gives each name that the merged
resources define (src/main/res plus every AAR's res under target/aar/x/*/res) its first-commit
number. aapt 10 only pins a name that values define, so an id that only a layout's @+id/ makes is
declared in src/main/res/values/ids_pinned.xml. Run from the repository root after a build:
    python3 build/pin-ids.py
"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

TYPES = {'drawable': 0x7f07, 'id': 0x7f08, 'integer': 0x7f09, 'plurals': 0x7f0e, 'raw': 0x7f0f, 'xml': 0x7f13}
FILE_TYPES = ('drawable', 'raw', 'xml')
OUT_PUBLIC = 'src/main/res/values/public.xml'
OUT_IDS = 'src/main/res/values/ids_pinned.xml'
ASSIGN = re.compile(r'\b([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;')
NESTED = re.compile(r'\bclass\s+([A-Za-z_]+)\s*\{')
COMMENTS = re.compile(r'/\*.*?\*/|//[^\n]*', re.S)
NEW_ID = re.compile(r'@\+id/([A-Za-z0-9_.]+)')


def first_commit_numbers(problems):
    """{type: {name: number}} from the R files, with clashes reported."""
    numbers = {t: {} for t in TYPES}
    owners = {}
    paths = glob.glob('src/main/java/**/R.java', recursive=True) + glob.glob('src/main/java/**/R$*.java', recursive=True)
    for path in sorted(paths):
        text = COMMENTS.sub('', open(path, encoding='utf-8').read())
        base = os.path.basename(path)[:-5]
        if base.startswith('R$'):
            sections = [(base[2:], text)]
        else:
            # R.java: each nested class up to the next one
            marks = [(m.group(1), m.end()) for m in NESTED.finditer(text) if m.group(1) != 'R']
            sections = [(t, text[s:marks[i + 1][1] if i + 1 < len(marks) else len(text)]) for i, (t, s) in enumerate(marks)]
        for rtype, body in sections:
            if rtype not in TYPES:
                continue
            for name, literal in ASSIGN.findall(body):
                value = int(literal, 0)
                if value >> 16 != TYPES[rtype]:
                    problems.append('%s: %s.%s = 0x%08x is not in 0x%04x....' % (path, rtype, name, value, TYPES[rtype]))
                    continue
                old = numbers[rtype].get(name)
                if old is not None and old != value:
                    problems.append('%s: %s/%s has 0x%08x and 0x%08x' % (path, rtype, name, old, value))
                    continue
                other = owners.setdefault(value, (rtype, name))
                if other != (rtype, name):
                    problems.append('%s: 0x%08x names %s/%s and %s/%s' % (path, value, other[0], other[1], rtype, name))
                    continue
                numbers[rtype][name] = value
    return numbers


def defined_names():
    """{type: names} the merged resources define; ids made in values; ids made by @+id/."""
    defined = {t: set() for t in TYPES}
    values_ids, new_ids = set(), set()
    roots = ['src/main/res'] + sorted(glob.glob('target/aar/x/*/res'))
    for root in roots:
        for folder in sorted(glob.glob(os.path.join(root, '*'))):
            rtype = os.path.basename(folder).split('-')[0]
            for path in sorted(glob.glob(os.path.join(folder, '*'))):
                if rtype in FILE_TYPES:
                    defined[rtype].add(os.path.basename(path).split('.')[0])
                if not path.endswith('.xml') or os.path.abspath(path) == os.path.abspath(OUT_IDS) \
                        or os.path.abspath(path) == os.path.abspath(OUT_PUBLIC):
                    continue
                if rtype == 'values':
                    try:
                        items = ET.parse(path).getroot()
                    except ET.ParseError as e:
                        sys.exit('%s: %s' % (path, e))
                    for item in items.iter():
                        name = item.get('name')
                        kind = item.get('type') if item.tag == 'item' else item.tag
                        if name is None:
                            continue
                        if kind in ('enum', 'flag'):
                            defined['id'].add(name)
                        elif kind in TYPES:
                            defined[kind].add(name)
                            if kind == 'id':
                                values_ids.add(name)
                else:
                    ids = NEW_ID.findall(open(path, encoding='utf-8', errors='replace').read())
                    new_ids.update(ids)
                    defined['id'].update(ids)
    return defined, values_ids


def main():
    problems = []
    numbers = first_commit_numbers(problems)
    defined, values_ids = defined_names()
    public, pinned_ids = [], []
    for rtype in TYPES:
        for name, value in sorted(numbers[rtype].items(), key=lambda kv: kv[1]):
            if name in defined[rtype]:
                public.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, value))
                if rtype == 'id' and name not in values_ids:
                    pinned_ids.append('    <item type="id" name="%s"/>' % name)
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin-ids.py from the first commit\'s R files; do not edit. -->\n<resources>\n'
    write(OUT_PUBLIC, head + '\n'.join(public) + '\n</resources>\n')
    write(OUT_IDS, head + '\n'.join(pinned_ids) + ('\n' if pinned_ids else '') + '</resources>\n')
    for p in problems:
        print('clash: ' + p)
    print('pinned %d names (%s), %d ids declared in %s, %d clashes' % (
        len(public), ', '.join('%s %d' % (t, sum(1 for n in numbers[t] if n in defined[t])) for t in TYPES),
        len(pinned_ids), OUT_IDS, len(problems)))


def write(path, text):
    old = open(path, encoding='utf-8').read() if os.path.exists(path) else None
    if old != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


if __name__ == '__main__':
    main()
