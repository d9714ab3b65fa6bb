#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AAR libraries that Maven copied to target/aar, pins every
field of the hand-kept R.java in res/values/public.xml (ids declared in ids.xml), compiles the resources
with aapt into the resource apk that Robolectric reads, writes the library packages' R classes, and fails
when the compiled resources disagree with R.java."""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
MAIN = os.path.join(BASE, 'src', 'main')
RES = os.path.join(MAIN, 'res')
R_JAVA = os.path.join(MAIN, 'java', 'com', 'altator', 'mall', 'R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.altator.mall'
GEN = os.path.join(TARGET, 'generated-sources', 'aapt')
APK = os.path.join(TARGET, 'resources.ap_')
VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'integer': 'integer', 'bool': 'bool',
               'style': 'style', 'attr': 'attr', 'array': 'array', 'string-array': 'array',
               'integer-array': 'array', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}


def unpack(aar, classes_dir, res_root):
    """Copies an AAR's classes (classes.jar and libs/*.jar) to classes_dir, its res to res_root; returns
    (package, res dir or None)."""
    name = os.path.splitext(os.path.basename(aar))[0]
    res_dir = os.path.join(res_root, name)
    with zipfile.ZipFile(aar) as z:
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = os.path.join(TARGET, 'aar', 'tmp.jar')
                with open(jar, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    j.extractall(classes_dir, [n for n in j.namelist() if not n.startswith('META-INF')])
            elif entry.startswith('res/') and not entry.endswith('/'):
                z.extract(entry, res_dir)
    res = os.path.join(res_dir, 'res')
    return package, res if os.path.isdir(res) else None


def defined_resources(res_dirs):
    """(type, R field name) -> resource name, for every resource that the res dirs define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            rtype = folder.split('-')[0]
            for fname in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, fname)
                if rtype != 'values':
                    name = fname.split('.')[0]
                    found[(rtype, name)] = name
                    continue
                if fname in ('public.xml', 'ids.xml') and res == RES:
                    continue
                for el in ET.parse(path).getroot().iter():
                    name = el.get('name')
                    rtype2 = el.get('type') if el.tag == 'item' else VALUE_TYPES.get(el.tag)
                    if name and rtype2 and not name.startswith('android:'):
                        found[(rtype2, name.replace('.', '_'))] = name
    return found


def read_r(path, package_prefix=''):
    fields, rtype = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            rtype = m.group(1)
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and rtype:
            fields[(rtype, m.group(1))] = int(m.group(2), 16)
    return fields


def write_pins(r_fields, defined):
    ids = sorted(name for (rtype, name) in r_fields if rtype == 'id')
    with open(os.path.join(RES, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated from R.java by the build. -->\n<resources>\n')
        f.writelines('  <item type="id" name="%s"/>\n' % n for n in ids)
        f.write('</resources>\n')
    with open(os.path.join(RES, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated from R.java by the build. -->\n<resources>\n')
        for (rtype, field), value in sorted(r_fields.items(), key=lambda kv: kv[1]):
            name = field if rtype == 'id' else defined.get((rtype, field))
            if name:
                f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (rtype, name, value))
        f.write('</resources>\n')


def main():
    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    classes, test_classes = os.path.join(TARGET, 'classes'), os.path.join(TARGET, 'test-classes')
    main_aars = sorted(os.listdir(os.path.join(TARGET, 'aar', 'main')))
    test_aars = [a for a in sorted(os.listdir(os.path.join(TARGET, 'aar', 'test'))) if a not in main_aars]
    packages, lib_res = [], []
    for aar in main_aars:
        package, res = unpack(os.path.join(TARGET, 'aar', 'main', aar), classes, os.path.join(TARGET, 'aar-res'))
        packages.append(package)
        if res:
            lib_res.append(res)
    for aar in test_aars:
        unpack(os.path.join(TARGET, 'aar', 'test', aar), test_classes, os.path.join(TARGET, 'aar-test-res'))

    r_fields = read_r(R_JAVA)
    defined = defined_resources([RES] + lib_res)
    write_pins(r_fields, defined)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(MAIN, 'AndroidManifest.xml'),
           '-S', RES]
    for res in lib_res:
        cmd += ['-S', res]
    if os.path.isdir(os.path.join(MAIN, 'assets')):
        cmd += ['-A', os.path.join(MAIN, 'assets')]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '--extra-packages', ':'.join(sorted(set(packages) - {PACKAGE})), '-F', APK]
    subprocess.run(cmd, check=True)

    # The app's R is R.java, kept by hand; aapt's copy only serves the check below.
    app_r = os.path.join(GEN, *PACKAGE.split('.'), 'R.java')
    compiled = read_r(app_r)
    shutil.move(app_r, os.path.join(TARGET, 'aapt-app-R.java'))
    bad = ['%s.%s: R.java 0x%08x, compiled 0x%08x' % (t, n, v, compiled[(t, n)])
           for (t, n), v in sorted(r_fields.items()) if (t, n) in compiled and compiled[(t, n)] != v]
    if bad:
        sys.exit('R.java and the compiled resources disagree:\n' + '\n'.join(bad))

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (os.path.join(MAIN, 'AndroidManifest.xml'), APK, PACKAGE))


if __name__ == '__main__':
    main()
