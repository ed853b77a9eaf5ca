#!/bin/sh
# Called by the pom (antrun, generate-sources) after maven-dependency-plugin has copied every AAR
# to target/aar. Unpacks each AAR and its classes.jar (into target/classes), builds target/res.apk
# and final-id R classes for the app and every AAR package with Debian's aapt, compiles R into
# target/classes and writes the test_config.properties that Robolectric reads.
set -e
T=$PWD/target S= P=
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
rm -rf $T/r && mkdir -p $T/r $T/classes $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir $d; (cd $d && jar xf $a)
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf $d/classes.jar)
  # aapt 1 rejects <id name=.../> in values: rewrite it as <item type="id" name=.../>
  [ -d $d/res ] && S="$S -S $d/res" &&
    find $d/res -path '*/values*.xml' -exec sed -i 's#<id #<item type="id" #g; s#</id>#</item>#g' {} +
  P="$P:$(pkg $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J $T/r -F $T/res.apk
javac -nowarn -d $T/classes $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<E
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/res.apk
android_custom_package=$(pkg src/main/AndroidManifest.xml)
E
