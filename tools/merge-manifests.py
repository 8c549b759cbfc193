#!/usr/bin/env python3
"""A small stand-in for Gradle's manifest merger, enough for Robolectric.

Copies into the app's manifest what the AARs' manifests add inside <application> (services,
providers, receivers, activities, meta-data: e.g. Firebase's ComponentDiscoveryService with one
registrar meta-data per Firebase AAR, FirebaseInitProvider, play-services' meta-data
com.google.android.gms.version) and their <uses-permission>s. Elements are matched by tag and
android:name; children of a matched component (meta-data, intent-filter) are added if missing.
${applicationId} becomes the app package; ".Foo" names are resolved against the AAR's package;
tools:* attributes are dropped. An element of the app's own manifest marked tools:node="remove"
keeps the AARs' element of that tag and android:name out (and is itself dropped).

usage: merge-manifests.py APP_MANIFEST OUT_MANIFEST AAR_DIR...
"""
import copy
import os
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', TOOLS[1:-1])
COMPONENTS = ('activity', 'activity-alias', 'service', 'receiver', 'provider')


def key(e):
    return (e.tag, e.get(A + 'name'))


def same(e):
    """meta-data by name; unnamed children (intent-filter) by their whole text"""
    n = e.get(A + 'name')
    return (e.tag, n) if n else (e.tag, ET.tostring(e))


def clean(e, app_pkg, lib_pkg):
    for el in e.iter():
        for k in list(el.attrib):
            if k.startswith(TOOLS):
                del el.attrib[k]
                continue
            v = el.attrib[k].replace('${applicationId}', app_pkg)
            if k == A + 'name' and el.tag in COMPONENTS and v.startswith('.'):
                v = lib_pkg + v
            el.attrib[k] = v
    return e


def main():
    app_manifest, out = sys.argv[1], sys.argv[2]
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app_pkg = root.get('package')
    app = root.find('application')
    if app is None:
        app = ET.SubElement(root, 'application')
    removed = set()
    for e in list(app):
        if isinstance(e.tag, str) and e.get(TOOLS + 'node') == 'remove':
            removed.add(key(e))
            app.remove(e)
    have = {key(e): e for e in app}
    perms = {e.get(A + 'name') for e in root.findall('uses-permission')}
    for d in sys.argv[3:]:
        m = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.isfile(m):
            continue
        lroot = ET.parse(m).getroot()
        lib_pkg = lroot.get('package')
        for p in lroot.findall('uses-permission'):
            n = p.get(A + 'name')
            if n and n not in perms:
                perms.add(n)
                root.insert(0, clean(copy.deepcopy(p), app_pkg, lib_pkg))
        lapp = lroot.find('application')
        if lapp is None:
            continue
        for e in lapp:
            if not isinstance(e.tag, str):
                continue  # comments
            e = clean(copy.deepcopy(e), app_pkg, lib_pkg)
            k = key(e)
            if k in removed:
                continue
            if k not in have:
                app.append(e)
                have[k] = e
            elif e.tag in COMPONENTS:
                mine = {same(c) for c in have[k]}
                for c in e:
                    if same(c) not in mine:
                        have[k].append(c)
                        mine.add(same(c))
    for el in root.iter():
        for k in [k for k in el.attrib if k.startswith(TOOLS)]:
            del el.attrib[k]
    os.makedirs(os.path.dirname(out) or '.', exist_ok=True)
    tree.write(out, encoding='utf-8', xml_declaration=True)


if __name__ == '__main__':
    main()
