#!/bin/sh
# centralina.sh: runs the stand-in for the DRIN board (stubs/Centralina.java; the board is a
# device and is not rebuilt) on one end of a socat pseudo-terminal pair. The program then talks
# to the other end as to a serial port:
#   java -Dgnu.io.rxtx.SerialPorts=/tmp/centralina-pc -jar target/drinmanager.jar
# Usage: stubs/centralina.sh [board-end] [pc-end] [seed-file]
#   (or CENTRALINA_BOARD, CENTRALINA_PC, CENTRALINA_SEED; defaults below). Ctrl-C stops both.
BOARD=${1:-${CENTRALINA_BOARD:-/tmp/centralina-board}}
PC=${2:-${CENTRALINA_PC:-/tmp/centralina-pc}}
SEED=${3:-${CENTRALINA_SEED:-$(dirname "$0")/centralina-seed.txt}}

socat pty,raw,echo=0,link="$BOARD" pty,raw,echo=0,link="$PC" &
SOCAT=$!
JAVA=
trap 'kill $JAVA $SOCAT 2>/dev/null' EXIT
trap 'exit 130' INT TERM
while [ ! -e "$BOARD" ] || [ ! -e "$PC" ]; do
    kill -0 $SOCAT 2>/dev/null || exit 1
    sleep 0.1
done
echo "Start the program with: java -Dgnu.io.rxtx.SerialPorts=$PC ..."
java "$(dirname "$0")/Centralina.java" "$BOARD" "$SEED" &
JAVA=$!
wait $JAVA
