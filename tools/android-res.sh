#!/bin/sh
# Unpacks the AAR dependencies onto the classpath and builds R.java plus the resource apk that
# Robolectric reads, with Debian's aapt. Run by Maven at generate-sources (see pom.xml).
set -e
cd "$(dirname "$0")/.."
T=target
APK=$T/resources.ap_
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Nothing changed since the last run: keep R.java as it is so javac need not recompile.
if [ -f "$APK" ] && [ -f "$T/classes/.aars" ] && \
   [ -z "$(find pom.xml tools src/main/AndroidManifest.xml src/main/res src/main/assets -newer "$APK" 2>/dev/null | head -1)" ]; then
  exit 0
fi

rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
RES=""
PKGS=""
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  if [ -d "$dir/res" ]; then
    RES="$RES -S $dir/res"
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      PKGS="${PKGS:+$PKGS:}$pkg"
    fi
  fi
done
touch "$T/classes/.aars"

# aapt1 (Android 10) rejects some things newer libraries contain: rewrite them.
python3 - "$T/aar-x" <<'PY'
import os, re, shutil, sys
root = sys.argv[1]
for lib in os.listdir(root):
    res = os.path.join(root, lib, 'res')
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros, files = {}, []
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml'):
                files.append((d, os.path.join(res, d, f)))
    for d, p in files:
        if d.startswith('values'):
            for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
                macros[k] = v
    for d, p in files:
        s = open(p, encoding='utf-8').read()
        t = s
        if d.startswith('values'):
            t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', t)
            t = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r'\1', t)
            t = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if d.startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
PY

ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$PKGS" -F "$APK"
