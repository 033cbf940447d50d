#!/bin/bash
# bash tools/build.sh [mvn args]   : clean-machine entry point (Java 17 + Maven + apt); installs aapt, runs mvn -B test
# bash tools/build.sh prepare T FW ANDROID_ALL : called by the pom in generate-sources (sources, AAR unpack + aapt)
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "${1:-}" != prepare ]; then
  if ! command -v aapt >/dev/null || ! command -v rsync >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res rsync
  fi
  exec mvn -B "$@" test
fi
shift

# The sources that are built: src/main/java and stubs/sdk less the paths on tools/excluded-sources.txt
# ('/x/Y.kt' is src/main/java/x/Y.kt, '/stubs/sdk/x/Y.kt' is a stand-in)
T0=$(realpath "$1")
mkdir -p "$T0/main-src" "$T0/stubs-src"
{ grep -v '^#' tools/excluded-sources.txt || true; } | sed '/^$/d' > "$T0/excluded-sources.all"
{ grep -v '^/stubs/sdk/' "$T0/excluded-sources.all" || true; } > "$T0/excluded-sources.rsync"
{ grep '^/stubs/sdk/' "$T0/excluded-sources.all" || true; } | sed 's#^/stubs/sdk##' > "$T0/excluded-stubs.rsync"
rsync -a --delete --delete-excluded --checksum --exclude-from="$T0/excluded-sources.rsync" src/main/java/ "$T0/main-src/"
rsync -a --delete --delete-excluded --checksum --exclude-from="$T0/excluded-stubs.rsync" stubs/sdk/ "$T0/stubs-src/"
# kotlin-parcelize-compiler is built for the shaded compiler: rename its references for the plain one
python3 tools/relocate.py "$T0/kotlin-plugins/kotlin-parcelize-compiler.jar" "$T0/kotlin-plugins/kotlin-parcelize-compiler-relocated.jar"

# aapt v1 + API-29 framework-res cannot read some things newer AARs contain; rewrite the AAR copies:
#  - <id name=".."/> shorthand (aapt2 only)            -> <item type="id" name=".."/>
#  - <macro> (aapt2 only, material >= 1.8)              -> inlined at every @macro/ reference, then dropped
#  - res dirs qualified -v30+ (need API 30+ framework resources) -> removed
#  - android: attrs newer than API 29 (android:lStar, ...) -> provided by a stub 'android' package whose
#    IDs are read from android-all's android.R$attr, passed to aapt as a second -I
#  - format= on a redeclared android: attr (constraintlayout 2.1.x) -> format dropped
#  - <dimen>30%</dimen> (aapt2 only)                  -> <item type="dimen" format="fraction">
#  - forward @id/x before @+id/x in a layout         -> all @+id declared in values/zz_aapt1_ids.xml
fix_res() {
  local r=$1 macros=$1/../macros.tsv
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  # <macro name="x">value</macro> (one per line in AARs): inline every @macro/x, then drop the macros
  find "$r" -path "$r/values*/*.xml" -exec cat {} + | sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1\t\2#p' > "$macros"
  if [ -s "$macros" ]; then
    { grep -rl '@macro/' "$r" --include='*.xml' || true; } | while read -r x; do
      awk -F'\t' 'FNR==NR { mac[$1]=$2; next }
        { while (match($0, /@macro\/[A-Za-z0-9_.]+/)) { k=substr($0, RSTART+7, RLENGTH-7)
            $0=substr($0, 1, RSTART-1) mac[k] substr($0, RSTART+RLENGTH) } print }' "$macros" "$x" > "$x.tmp"
      mv "$x.tmp" "$x"
    done
    find "$r" -path "$r/values*/*.xml" -exec sed -i -E '/<macro name=/d' {} +
  fi
  # aapt2 accepts a forward @id/x before the @+id/x that defines it; aapt v1 does not: declare all ids up front
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" --include='*.xml' | sed 's#@+id/##' | sort -u || true
    find "$r" -path "$r/values*/*.xml" -exec cat {} + | { grep -oE '<item (type="id" name="[^"]+"|name="[^"]+" type="id")' || true; } \
      | { grep -oE 'name="[^"]+"' || true; } | sed -E 's/name="(.*)"/\1/' | sort -u | sed 's/^/-/'; } > "$r/../ids.txt"
  local ids
  ids=$(awk '/^-/{d[substr($0,2)]=1; next} {n[$0]=1} END{for (k in n) if (!(k in d)) print k}' "$r/../ids.txt")
  if [ -n "$ids" ]; then
    mkdir -p "$r/values"
    { echo '<resources>'; for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$r/values/zz_aapt1_ids.xml"
  fi
}
T=$T0; FW=$2; ANDROID_ALL=$3; BASE=$(pwd)
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest" "$T/aars/$scope"
  for f in "$T"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    # copy-dependencies cannot exclude compile/runtime from the test set: skip what main already has
    [ $scope = test ] && [ -e "$T/aar-files/main/$(basename "$f")" ] && continue
    d=$T/aars/$scope/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
      [ -d "$d/res" ] && fix_res "$d/res"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && jar xf "$j")
      done
      touch "$d/.done"
    fi
  done
  rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
done

OUT=$T/aapt; GEN=$T/generated-sources/r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/assets" "$GEN"
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
RES=(-S "$BASE/src/main/res"); RESDIRS=("$BASE/src/main/res"); PKGS=()
for d in "$T"/aars/main/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); RESDIRS+=("$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
# stub framework package with the android: attrs that API-29 framework-res lacks, at their API-35 IDs
STUB=$T/aapt-stub; rm -rf "$STUB"; mkdir -p "$STUB/res/values"
aapt dump resources "$FW" 2>/dev/null | sed -n -E 's#.* android:attr/([A-Za-z0-9_]+):.*#\1#p' | sort -u > "$STUB/fw29.txt"
grep -rhoE '(name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=)' "${RESDIRS[@]}" --include='*.xml' \
  | sed -E 's#name="android:##; s#android:##; s#[="]##g' | sort -u > "$STUB/used.txt"
(cd "$STUB" && jar xf "$ANDROID_ALL" 'android/R$attr.class' && javap -constants -cp . 'android.R$attr') \
  | sed -n -E 's#.*public static final int ([A-Za-z0-9_]+) = ([0-9]+);#\1 \2#p' | sort > "$STUB/attr35.txt"
{ echo '<resources>'
  comm -23 "$STUB/used.txt" "$STUB/fw29.txt" | join - "$STUB/attr35.txt" | while read -r n id; do
    printf '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$n" "$id"
  done
  echo '</resources>'; } > "$STUB/res/values/attrs.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk"
echo "stub android package: $(grep -c '<public' "$STUB/res/values/attrs.xml") newer attrs ($(grep -o 'name="[^"]*" id' "$STUB/res/values/attrs.xml" | cut -d'"' -f2 | paste -sd, -))"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" -I "$FW" -I "$STUB/stub.apk" \
  -J "$GEN" -F "$OUT/app.ap_" --extra-packages "$EXTRA" 2>&1 | { grep -v '^ResourceType W' || true; }
[ "${PIPESTATUS[0]}" -eq 0 ]
echo "aapt: $(( ${#RES[@]} / 2 )) res dirs, R.java for $APP_PKG + $(echo "$EXTRA" | tr : '\n' | wc -l) library packages"
