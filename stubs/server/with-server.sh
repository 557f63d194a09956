#!/usr/bin/env bash
# Starts the stand-in server (stubs/server/StubServer.java: stands in for https://api.example/, https://layers.example/,
# https://services.sentinel-hub.com/, https://processingapi.example/ on 127.0.0.1:443 and http://geo.example:8080 on
# 127.0.0.1:8080), runs the given command, stops the server and exits with the command's status.
# Usage, from the project root: bash stubs/server/with-server.sh <command...>   (no command: run the server in the foreground)
# Makes target/stub-server/: server.jks (keytool keypair, never committed), trust.jks (its certificate, storepass
# changeit), hosts (the app's host names on 127.0.0.1, for -Djdk.net.hosts.file) and classes/.
set -euo pipefail
dir=target/stub-server
src=stubs/server
mkdir -p "$dir/classes"
if [ ! -f "$dir/server.jks" ] || [ ! -f "$dir/trust.jks" ]; then
  rm -f "$dir/server.jks" "$dir/trust.jks" "$dir/server.crt"
  keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext san=dns:api.example,dns:layers.example,dns:services.sentinel-hub.com,dns:processingapi.example \
    -keystore "$dir/server.jks" -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias stub -keystore "$dir/server.jks" -storepass changeit -file "$dir/server.crt"
  keytool -importcert -noprompt -alias stub -file "$dir/server.crt" -keystore "$dir/trust.jks" -storepass changeit -storetype JKS
fi
echo "127.0.0.1 api.example layers.example services.sentinel-hub.com processingapi.example geo.example" > "$dir/hosts"
[ "$dir/classes/StubServer.class" -nt "$src/StubServer.java" ] || javac -nowarn -d "$dir/classes" "$src/StubServer.java"
run=(java -Djava.awt.headless=true -cp "$dir/classes" StubServer "$src/seed.json" "$dir/server.jks" 443 8080)
[ $# -eq 0 ] && exec "${run[@]}"
"${run[@]}" > "$dir/server.log" 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null; wait $pid 2>/dev/null || true' EXIT
up() { (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; }
for _ in $(seq 150); do up && break; kill -0 $pid 2>/dev/null || break; sleep 0.2; done
up || { echo "stub server did not start:" >&2; cat "$dir/server.log" >&2; exit 1; }
set +e
"$@"
exit $?
