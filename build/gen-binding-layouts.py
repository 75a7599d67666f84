#!/usr/bin/env python3
"""Write the layouts that the app's binding classes stand for.

For each *Binding class (and its *BindingImpl) under src/main/java this writes
src/main/res/layout/<layout name>.xml with just the views the binding looks up or binds, of the
types it casts them to:
  - view binding (bind(View)): the root of the cast type, each view found by R.id with its id,
    an <include> where the found view is handed to another binding's bind();
  - data binding (*BindingImpl): the root tagged layout/<name>_0, views in sViewsWithIds by id,
    other bound views tagged binding_N, <include>s from sIncludes under their parent, ViewStubs
    where a ViewStubProxy is made;
  - a binding that names no view: the views its layout's users look up with findViewById.
A Button, or a TextView the code names a button, gets a word from its id (values/strings_bind.xml).
Run from the repository root: python3 build/gen-binding-layouts.py
"""
import glob, os, re, sys
from collections import OrderedDict, defaultdict

SRC = 'src/main/java'
OUT = 'src/main/res/layout'
STRINGS = 'src/main/res/values/strings_bind.xml'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
# the copy of a class that stands twice and stays out of the build (see README.md and waiting.txt)
SKIP = {'com/obdavex/member/common/databinding/DialogPickerviewBinding.java'}

LEAF_GROUPS = {'RecyclerView', 'ViewPager', 'ViewPager2', 'ListView', 'GridView', 'WebView', 'ViewStub',
               'Spinner', 'AdapterView', 'ExpandableListView'}
GROUPS = {'ViewGroup', 'LinearLayout', 'RelativeLayout', 'FrameLayout', 'ConstraintLayout', 'CoordinatorLayout',
          'ScrollView', 'HorizontalScrollView', 'NestedScrollView', 'CardView', 'AppBarLayout', 'TableLayout',
          'TableRow', 'GridLayout', 'RadioGroup', 'Toolbar', 'CollapsingToolbarLayout', 'TabLayout',
          'SwipeRefreshLayout', 'DrawerLayout', 'FlexboxLayout', 'MotionLayout', 'LinearLayoutCompat',
          'MaterialCardView', 'ChipGroup', 'TextInputLayout', 'SmartTabLayout', 'ViewFlipper', 'ViewAnimator'}
SINGLE_CHILD = {'ScrollView', 'HorizontalScrollView', 'NestedScrollView'}
FRAMEWORK_PACKAGES = ('android.widget.', 'android.view.', 'android.webkit.')


def camel(layout):
    return ''.join(p[:1].upper() + p[1:] for p in layout.split('_')) + 'Binding'


def snake(cls):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', cls[:-len('Binding')]).lower()


def read(path):
    return open(path, encoding='utf-8').read()


def strip_comments(text):
    return re.sub(r'/\*.*?\*/|//[^\n]*', '', text, flags=re.S)


class Source:
    """One Java/Kotlin file: package, imports, text without comments."""

    def __init__(self, path):
        self.path = path
        self.text = strip_comments(read(path))
        m = re.search(r'^\s*package\s+([\w.]+)', self.text, re.M)
        self.package = m.group(1) if m else ''
        self.imports = {}
        for fq in re.findall(r'^\s*import\s+([\w.]+)\s*;?\s*$', self.text, re.M):
            self.imports[fq.rsplit('.', 1)[1]] = fq

    def fqn(self, name):
        """Fully qualified class name for a type as written here."""
        name = name.strip()
        if '.' in name:
            return name
        if name in self.imports:
            return self.imports[name]
        if name in ('View', 'ViewStub', 'ViewGroup'):
            return 'android.view.' + name
        local = os.path.join(SRC, self.package.replace('.', '/'), name)
        if os.path.exists(local + '.java') or os.path.exists(local + '.kt'):
            return self.package + '.' + name
        return 'android.widget.' + name


def tag_of(fq):
    """The element name a layout uses for a class."""
    if fq.startswith(FRAMEWORK_PACKAGES) and fq.count('.') == 2:
        return fq.rsplit('.', 1)[1]
    return fq


class Project:
    def __init__(self):
        self.files = {}
        for path in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
            self.files[path] = None
        # superclass of each project class, for telling view groups from views
        self.supers = {}
        for path in self.files:
            if '/databinding/' in path or os.path.basename(path).startswith('R'):
                continue
            text = read(path)
            for m in re.finditer(r'class\s+(\w+)\b[^{;]*?(?:\)\s*:|extends)\s*([\w.]+)', text):
                self.supers.setdefault(m.group(1), m.group(2).rsplit('.', 1)[-1])

    def is_group(self, simple, depth=0):
        if simple in LEAF_GROUPS:
            return False
        if simple in GROUPS:
            return True
        if simple in self.supers and depth < 8:
            return self.is_group(self.supers[simple], depth + 1)
        return bool(re.search(r'(Layout|Group)$', simple))

    def text_view(self, simple, depth=0):
        if simple in ('TextView', 'Button', 'AppCompatTextView', 'AppCompatButton', 'MaterialButton', 'EditText',
                      'AppCompatEditText', 'CheckBox', 'RadioButton', 'CheckedTextView'):
            return True
        if simple in self.supers and depth < 8:
            return self.text_view(self.supers[simple], depth + 1)
        return simple.endswith('TextView')


class View:
    def __init__(self, fq, vid=None, tag=None, include=None):
        self.fq, self.id, self.tag, self.include = fq, vid, tag, include
        self.children = []


def binding_layout_names(bindings):
    """layout name of each binding class, from R.layout uses, mapper tags, or its own name."""
    known = {}
    for path in glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True):
        text = read(path)
        for name in re.findall(r'R\.layout\.(\w+)', text) + re.findall(r'"layout/(\w+)_0"', text):
            known.setdefault(camel(name), name)
    names = {}
    for cls_path in bindings:
        cls = os.path.basename(cls_path)[:-5]
        names[cls_path] = known.get(cls, snake(cls))
    return names


def parse_view_binding(src, project, includes_of):
    """root fq, children from a view binding's bind(View)."""
    text = src.text
    cls = os.path.basename(src.path)[:-5]
    root = None
    for pattern in (r'new\s+%s\s*\(\s*\(\s*([\w.]+)\s*\)\s*\w+' % cls,
                    r'\b%s\s*\(\s*(?:@\w+\s+)*([A-Z][\w.]*)\s+\w+\s*[,)]' % cls,
                    r'public\s+([\w.]+)\s+getRoot\s*\(',
                    r'([\w.]+)\s+rootView\s*;'):
        m = re.search(pattern, text)
        if m and m.group(1) not in ('void',):
            root = src.fqn(m.group(1))
            break
    children = []
    variables = {}
    current = {}
    for statement in re.split(r'[;{}]', text[text.find(' bind('):] if ' bind(' in text else ''):
        s = ' '.join(statement.split())
        m = re.match(r'(?:int )?(\w+) = [\w.]*R\.id\.(\w+)$', s)
        if m:
            current[m.group(1)] = m.group(2)
            continue
        m = re.match(r'(?:final )?([\w.]+) (\w+) = (?:\(\s*[\w.]+\s*\)\s*)?(?:[\w.]+\.)?(?:findViewById|findChildViewById)'
                     r'\(\s*(?:\w+\s*,\s*)?(\w+|[\w.]*R\.id\.\w+)\s*\)$', s)
        if m:
            vid = m.group(3).rsplit('.', 1)[1] if '.' in m.group(3) else current.get(m.group(3))
            if vid:
                view = View(src.fqn(m.group(1)), vid)
                variables[m.group(2)] = view
                children.append(view)
            continue
        m = re.match(r'(?:final )?(\w+Binding) \w+ = (\w+Binding)\.bind\((\w+)\)$', s)
        if m and m.group(3) in variables:
            variables[m.group(3)].include = includes_of(src, m.group(2))
    return root, children


def parse_data_binding(impl, project, includes_of):
    """root fq, children (with nesting for includes) from a *BindingImpl."""
    text = impl.text
    with_ids = {int(n): vid for vid, n in re.findall(r'\.put\(\s*[\w.]*?R\.id\.(\w+)\s*,\s*(\d+)\s*\)', text)}
    count = re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)', text)
    count = int(count.group(1)) if count else 0
    types, includes, stubs = {}, {}, set()
    for t, n in re.findall(r'\(\s*([\w.]+)\s*\)\s*\w+\s*\[\s*(\d+)\s*\]', text):
        if t != 'View' or int(n) not in types:
            types[int(n)] = t
    for binding, n in re.findall(r'(\w+Binding)\.bind\(\s*\((?:android\.view\.)?View\)\s*\w+\[(\d+)\]\s*\)', text):
        includes[int(n)] = includes_of(impl, binding)
    for n in re.findall(r'new\s+ViewStubProxy\(\s*\(ViewStub\)\s*\w+\[(\d+)\]', text):
        stubs.add(int(n))
    nested = {}
    for parent, names, indexes in re.findall(
            r'setIncludes\(\s*(\d+)\s*,\s*new\s+String\s*\[\]\s*\{([^}]*)\}\s*,\s*new\s+int\s*\[\]\s*\{([^}]*)\}', text):
        for name, index in zip(re.findall(r'"(\w+)"', names), re.findall(r'\d+', indexes)):
            nested[int(index)] = (int(parent), name)
    count = max([count] + [n + 1 for n in list(types) + list(with_ids) + list(nested)])
    views = {}
    for n in range(count):
        if n in nested:
            view = View(None, include=nested[n][1])
        elif n in includes:
            view = View(None, with_ids.get(n), include=includes[n])
        else:
            t = types.get(n)
            if t is None or t.endswith('Binding'):
                t = 'View' if n else 'FrameLayout'
            fq = 'android.view.ViewStub' if n in stubs else impl.fqn(t)
            view = View(fq, with_ids.get(n), None if n in with_ids or n == 0 else 'binding_%d' % n)
        views[n] = view
    root = views.get(0) or View('android.widget.FrameLayout')
    for n in range(1, count):
        parent = views.get(nested[n][0]) if n in nested else root
        (parent or root).children.append(views[n])
    return root


def caller_views(layout, project, callers):
    """views that the users of a layout look up by id, when the binding names none."""
    found = OrderedDict()
    for path in callers.get(layout, []):
        src = Source(path)
        if len(set(re.findall(r'R\.layout\.(\w+)', src.text))) != 1:
            continue
        looks = re.findall(r'findViewById<([\w.]+)\??>\(\s*R\.id\.(\w+)\s*\)', src.text)
        looks += [(t or 'View', vid) for vid, t in
                  re.findall(r'findViewById\(\s*R\.id\.(\w+)\s*\)\s*(?:as\??\s*([\w.]+))?', src.text)]
        for t, vid in looks:
            if vid not in found or found[vid][1] == 'View':
                found[vid] = (src, t)
    return [View(s.fqn(t), vid) for vid, (s, t) in found.items()]


def hand_written(text):
    """a layout with attributes this script never writes, or with a comment, was written by hand: leave it."""
    ours = {'xmlns:android', 'android:id', 'android:layout_width', 'android:layout_height', 'android:orientation',
            'android:tag', 'android:text', 'layout'}
    return '<!--' in text or any(a not in ours for a in re.findall(r'([\w:]+)="', re.sub(r'<\?.*?\?>', '', text)))


# the words the app's confirm dialogs show, for the text hint dialogs' two buttons
DIALOG_WORDS = {'bt_negative': '取消', 'bt_positive': '确定'}


def button_word(vid):
    if vid in DIALOG_WORDS:
        return DIALOG_WORDS[vid]
    words = [w for w in re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', vid).lower().split('_')
             if w and w not in ('btn', 'button', 'tv', 'tb', 'bt', 'txt', 'text', 'view', 'iv')]
    return (' '.join(words) or 'ok').capitalize()


def write_view(out, view, project, strings, depth, parent_group, root_attrs=''):
    pad = '    ' * depth
    if view.include:
        attrs = ['layout="@layout/%s"' % view.include]
        if view.id:
            attrs.insert(0, 'android:id="@+id/%s"' % view.id)
        out.append('%s<include%s />' % (pad, ''.join('\n%s    %s' % (pad, a) for a in attrs)))
        return
    simple = view.fq.rsplit('.', 1)[1]
    attrs = []
    if root_attrs:
        attrs.append(root_attrs)
    if view.id:
        attrs.append('android:id="@+id/%s"' % view.id)
    width = 'match_parent' if depth == 0 else 'wrap_content'
    attrs.append('android:layout_width="%s"' % width)
    attrs.append('android:layout_height="%s"' % (view.height if hasattr(view, 'height') else 'wrap_content'))
    if simple in ('LinearLayout', 'LinearLayoutCompat'):
        attrs.append('android:orientation="vertical"')
    if view.tag:
        attrs.append('android:tag="%s"' % view.tag)
    if view.id and project.text_view(simple) and (simple in ('Button', 'AppCompatButton', 'MaterialButton')
                                                  or re.search(r'^(btn|bt|button)(_|[A-Z])|(_btn|_bt|_button|Btn|Button)\d*$', view.id)):
        strings['bind_' + view.id] = button_word(view.id)
        attrs.append('android:text="@string/bind_%s"' % view.id)
    children = view.children
    if children and simple in SINGLE_CHILD and (len(children) > 1 or children[0].include):
        holder = View('android.widget.LinearLayout')
        holder.children = children
        children = [holder]
    head = '%s<%s' % (pad, tag_of(view.fq))
    body = ''.join('\n%s    %s' % (pad, a) for a in attrs)
    if not children:
        out.append(head + body + ' />')
        return
    out.append(head + body + '>')
    for child in children:
        out.append('')
        write_view(out, child, project, strings, depth + 1, True)
    out.append('')
    out.append('%s</%s>' % (pad, tag_of(view.fq)))


def main():
    project = Project()
    bindings = sorted(p for p in glob.glob(SRC + '/**/databinding/*Binding.java', recursive=True) if p[len(SRC) + 1:] not in SKIP)
    impls = {p[:-len('Impl.java')] + '.java': p for p in glob.glob(SRC + '/**/databinding/*BindingImpl.java', recursive=True)}
    for impl_base in impls:
        if impl_base not in bindings and impl_base[len(SRC) + 1:] not in SKIP:
            bindings.append(impl_base)
    names = binding_layout_names(bindings)
    by_class = defaultdict(list)
    for path in bindings:
        by_class[os.path.basename(path)[:-5]].append(path)

    def includes_of(src, binding):
        local = os.path.join(os.path.dirname(src.path), binding + '.java')
        if local in names:
            return names[local]
        fq = src.imports.get(binding)
        if fq:
            path = os.path.join(SRC, fq.replace('.', '/') + '.java')
            if path in names:
                return names[path]
        return names[by_class[binding][0]] if by_class.get(binding) else snake(binding)

    callers = defaultdict(list)
    layouts = set(names.values())
    for path in project.files:
        if '/databinding/' in path:
            continue
        for name in set(re.findall(r'R\.layout\.(\w+)', read(path))):
            if name in layouts:
                callers[name].append(path)

    owners = defaultdict(list)
    for path in bindings:
        owners[names[path]].append(path)
    strings = {}
    written = set()
    for layout, paths in sorted(owners.items()):
        if len(paths) > 1:
            print('layout %s is owned by %s' % (layout, ', '.join(paths)))
        path = paths[0]
        impl = impls.get(path)
        root = None
        if impl:
            root = parse_data_binding(Source(impl), project, includes_of)
            root.tag = 'layout/%s_0' % layout
        elif os.path.exists(path):
            src = Source(path)
            if 'implements ViewBinding' in src.text:
                fq, children = parse_view_binding(src, project, includes_of)
                root = View(fq or 'android.widget.FrameLayout')
                root.children = children
        if root is None:
            m = re.search(r'public\s+([\w.]+)\s+getRoot\s*\(', Source(path).text) if os.path.exists(path) else None
            root = View(Source(path).fqn(m.group(1)) if m else 'android.widget.FrameLayout')
        if not root.children and not impl:
            root.children = caller_views(layout, project, callers)
        simple = root.fq.rsplit('.', 1)[1]
        if simple == 'View' and root.children or simple == 'ViewGroup':
            root.fq = 'android.widget.FrameLayout'
        if root.children and not project.is_group(root.fq.rsplit('.', 1)[1]):
            print('%s: root %s holds no children; dropped %s' % (layout, root.fq, [c.id or c.include for c in root.children]))
            root.children = []
        for child in root.children:
            if child.children and not child.include and not project.is_group(child.fq.rsplit('.', 1)[1]):
                child.fq = 'android.widget.FrameLayout'
        root.height = 'match_parent' if re.search(r'(^|_)(fragment|activity|page|ui)(_|$)', layout) else 'wrap_content'
        out = ['<?xml version="1.0" encoding="utf-8"?>']
        write_view(out, root, project, strings, 0, False, 'xmlns:android="%s"' % ANDROID_NS)
        text = '\n'.join(out) + '\n'
        target = os.path.join(OUT, layout + '.xml')
        written.add(target)
        if os.path.exists(target) and hand_written(read(target)):
            print('%s: kept as written by hand' % target)
            continue
        if not os.path.exists(target) or read(target) != text:
            os.makedirs(OUT, exist_ok=True)
            with open(target, 'w', encoding='utf-8') as f:
                f.write(text)
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Written by build/gen-binding-layouts.py: a word for each button of the binding layouts. -->',
             '<resources>']
    lines += ['    <string name="%s">%s</string>' % (k, v) for k, v in sorted(strings.items())]
    text = '\n'.join(lines + ['</resources>']) + '\n'
    if not os.path.exists(STRINGS) or read(STRINGS) != text:
        with open(STRINGS, 'w', encoding='utf-8') as f:
            f.write(text)
    print('%d layouts, %d button words' % (len(written), len(strings)))


if __name__ == '__main__':
    main()
