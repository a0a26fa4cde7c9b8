# Makes R for the app and its AndroidX libraries with Debian's aapt, and unpacks the libraries'
# classes into target/classes (Maven leaves AARs off the class path).
set -e
cd target
res= pkgs=
for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo "$a" -d "$d"
  unzip -qo "$d"/classes.jar -d classes
  [ -d "$d"/res ] || continue
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml)"
  find "$d"/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e 's|"@id/|"@+id/|g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' {} +
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J r -F app.ap_
javac -nowarn -d classes $(find r -name R.java)
