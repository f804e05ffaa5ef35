#!/bin/bash
# Builds the app and runs its test under Robolectric.
set -e
cd "$(dirname "$0")"
npm ci
mkdir -p build && cd build
C=../node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=.
java -jar ivy-2.5.2.jar -ivy ../ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]' -types jar aar bundle
S= P=com.getcapacitor.android
for a in lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp $d/classes.jar $d.jar
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(grep -oP 'package="\K[^"]+' $d/AndroidManifest.xml)"
done
sed -i 's/<id name=/<item type="id" name=/' lib/*/res/values/values.xml
mkdir -p gen classes/com/android/tools
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $C/res $S -A ../src/main/assets -A $C/assets \
  -I lib/android-all-*.jar -F app.ap_ -m -J gen --custom-package com.getcapacitor.android --extra-packages $P
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/app.ap_ $PWD/../src/main/AndroidManifest.xml > classes/com/android/tools/test_config.properties
javac -d classes -cp 'lib/*' $(find ../src $C/java gen -name '*.java')
java -cp 'classes:lib/*' org.junit.runner.JUnitCore com.soltavia.pokemontypemaster.MainActivityTest
