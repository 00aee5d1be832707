#!/bin/sh
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/classes target/gen
for a in target/aar/*.aar; do
	unzip -qo $a -d ${a%.aar}
	unzip -qo ${a%.aar}/classes.jar -d target/classes
done
for j in target/aar/*/libs/*.jar; do unzip -qo $j -d target/classes; done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/aar/appcompat-v7-23.1.1/res --auto-add-overlay \
	--extra-packages android.support.v7.appcompat -I /usr/share/android-framework-res/framework-res.apk -m -J target/gen -F target/app.ap_
mvn test
