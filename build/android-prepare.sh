#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): unpacks the AARs that
# copy-dependencies left in target/aars, puts their classes on the class paths,
# makes R with Debian's aapt from src/main/res and the AARs' res, and writes
# Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
app=com.solladex.lorvivo
fw=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$gen" "$t/r-classes"
rm -rf "$gen"/*

unpack() { # aar file, classes dir
  local name; name=$(basename "$1" .aar)
  local dir=$t/aar/$name
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    # aapt v1 reads no <id name=.../> tag (newer AARs' values): the same id as an <item>
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || true
  done
  echo "$dir"
}

res_args=() packages=() jars=()
for a in "$t"/aars/main/*.aar; do
  dir=$(unpack "$a" "$t/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
done
for a in "$t"/aars/all/*.aar; do
  [ -f "$t/aars/main/$(basename "$a")" ] && continue
  unpack "$a" "$t/test-classes" > /dev/null
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$base/src/main/res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$gen" -F "$t/resources.ap_"

# The app's R: nested classes made open, so that each library's R can extend them.
rjava=$gen/${app//.//}/R.java
sed -i 's/public static final class/public static class/' "$rjava"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$rjava")
for pkg in "${packages[@]}" com.taltevan.base com.taltevan.recruitment; do
  [ "$pkg" = "$app" ] && continue
  dir=$gen/${pkg//.//}; mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app
PROPS

# A class path for compiling parts by hand: libraries, AAR classes and the compiled R classes.
find "$gen" -name R.java > "$t/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$t/r-classes" @"$t/r-sources.txt"
{ cat "$t/cp-deps.txt"; printf ':%s' "${jars[@]}"; echo ":$t/r-classes"; } | tr -d '\n' > "$t/cp.txt"
