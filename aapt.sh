#!/bin/bash
# Unpacks the AARs onto the class path and has Debian's aapt compile the app's and the AARs' resources
# into target/resources.ap_, with R.java for the manifest's package and every --extra-packages one.
set -e
cd "$(dirname "$0")"
# the sources compiled: src/main/java less the paths in excluded-sources.txt ('#' starts a comment)
rm -rf target/main-src; mkdir -p target/main-src target/generated-sources/r
sed 's/#.*//; s/[[:space:]]*$//' excluded-sources.txt | grep . > target/excluded.txt || true
tar -C src/main/java -cf - -X target/excluded.txt . | tar -C target/main-src -xf -
S=(-S src/main/res); P=(com.callevex.app com.callevex.app.base net.youmi.overseas.android com.tapjoy.sdk)
rm -rf target/aar/*/
for a in target/aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$a")")
  # META-INF/*.kotlin_module too: without it Kotlin sees no top-level function of the AAR
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d target/classes 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +; fi
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
mkdir -p target/test-classes
for a in target/aar-test/*.aar; do [ -f "$a" ] || continue; unzip -p "$a" classes.jar > target/aar-test/tmp.jar && unzip -qo target/aar-test/tmp.jar -d target/test-classes -x "META-INF/*" 2>/dev/null || true; done
# BuildConfig, as the Android build writes it (a debug build)
mkdir -p target/generated-sources/r/com/callevex/app/cp
printf 'package com.callevex.app.cp;\n\npublic final class BuildConfig {\n  public static final boolean DEBUG = true;\n  public static final String APPLICATION_ID = "com.callevex.app.cp";\n}\n' > target/generated-sources/r/com/callevex/app/cp/BuildConfig.java
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_
