#!/bin/sh
# Builds the app as Android's Gradle plugin would, then starts MainActivity under Robolectric in its test.
set -e
[ -d node_modules ] || npm ci
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -types aar jar bundle -retrieve 'target/lib/[organisation]-[artifact].[ext]'
T=$PWD/target
C=node_modules/@capacitor/android/capacitor/src/main
rm -rf $T/aar $T/flat $T/gen $T/classes
mkdir -p $T/aar $T/flat $T/gen $T/classes/com/android/tools
CP=$(echo $T/lib/*.jar | tr ' ' :)
PACKAGES=
for a in $T/lib/*.aar; do
  d=$T/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  CP=$CP:$d/classes.jar
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; fi
  PACKAGES=$PACKAGES:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $C/res -o $T/flat/capacitor.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -o $T/app.apk -I $T/lib/org.robolectric-android-all.jar --manifest src/main/AndroidManifest.xml \
  $T/aar/*.zip $T/flat/capacitor.zip -R $T/flat/app.zip --auto-add-overlay -A src/main/assets -A $C/assets \
  --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${PACKAGES#:}
echo android_resource_apk=$T/app.apk > $T/classes/com/android/tools/test_config.properties
javac -d $T/classes -cp $CP $(find $C/java $T/gen src/main/java src/test/java -name '*.java')
java -cp $T/classes:$CP org.junit.runner.JUnitCore com.obvodor.bochum.MainActivityTest
