#!/usr/bin/env bash
# Builds the stand-in for the native printer bridge (stubs/native/PrinterDataBridge.c) into
# target/native/libPrinterDataBridge.so with the machine's gcc (plain C, any Linux architecture).
# Put target/native on java.library.path so System.loadLibrary("PrinterDataBridge") finds it.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${JAVA_HOME:-}" ]; then
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
fi
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  stubs/native/PrinterDataBridge.c -o target/native/libPrinterDataBridge.so
