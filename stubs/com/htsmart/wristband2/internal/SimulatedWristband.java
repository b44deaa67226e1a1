/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: a plain simulated wristband at the other end of the link. */
package com.htsmart.wristband2.internal;

import static com.htsmart.wristband2.internal.Protocol.*;

import com.htsmart.wristband2.internal.command.CommandFactory;

import android.os.SystemClock;

import app.protocol.Command;
import app.protocol.PacketCodec;
import app.protocol.Tlv;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps its own settings, alarms, messages, dials and battery, and records steps, sleep, heart
 * rate, oxygen and blood pressure from its own clock: the values of each period follow from the
 * period's time, and a sync hands over what was recorded since the last confirmed one (at most
 * the last few days). It works on its own thread and sends in 20-byte packets. A reset and a file
 * taken restart it: it drops the link and does not advertise for a while (nor while linked).
 */
public class SimulatedWristband {
    public static final String NAME = "Oyster U";
    /** The address of the wristband within radio range of the phone, as a scan finds it. */
    public static final String ADDRESS = "C4:7B:21:30:44:5D";
    private static final Map<String, SimulatedWristband> IN_RANGE = new HashMap<>();
    private static final int PACKET_SIZE = 20;
    private static final int CHUNK_SIZE = 500;
    private static final long HOUR = 3600;
    private static final long DAY = 24 * HOUR;
    private static final int HISTORY_DAYS = 3;
    private static final byte SLOT_MARKET = (byte) 0xA1;
    private static final byte SLOT_CUSTOM = (byte) 0xA2;
    private static final long RESTART_MILLIS = 3000;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final PacketCodec codec = new PacketCodec();
    private final long seed;
    private final long chargedAt = System.currentTimeMillis();
    private volatile WristbandClient client;
    private volatile long awayUntil;
    private int sequenceId;

    private final Map<Byte, byte[]> settings = new HashMap<>();
    private final List<byte[]> messages = new ArrayList<>();
    private final Map<Byte, int[]> slots = new LinkedHashMap<>();
    private String firmware = "1.0.3";
    private int height;
    private int weight;
    private boolean camera;
    private int findCount;
    private boolean sleepMonitor;
    private int styleIndex;
    private int uiSerial;
    private final long[] syncedUntil = new long[6];
    private int pendingType;
    private long pendingUntil;
    private long totalsDay;
    private int[] lastTotals = new int[3];
    private ByteArrayOutputStream dfuData;
    private byte[] dfuStart;

    private SimulatedWristband(String address) {
        seed = address.hashCode();
        factoryReset();
    }

    public static synchronized SimulatedWristband find(String address) {
        SimulatedWristband wristband = IN_RANGE.get(address);
        if (wristband == null) {
            wristband = new SimulatedWristband(address);
            IN_RANGE.put(address, wristband);
        }
        return wristband;
    }

    private void factoryReset() {
        settings.clear();
        settings.put(KEY_FUNCTION, new Payload().put(0, 4).toBytes());
        settings.put(KEY_NOTIFICATION, new Payload().put(0, 4).toBytes());
        settings.put(KEY_HEALTHY, new Payload().put(false).put(480, 2).put(1320, 2).put(30, 1).toBytes());
        settings.put(KEY_ALARMS, new byte[]{0});
        messages.clear();
        slots.clear();
        slots.put(SLOT_MARKET, new int[]{1, 1, 0, 0});
        slots.put(SLOT_CUSTOM, new int[]{2, 2, 0, 0});
        height = 170;
        weight = 65;
        sleepMonitor = true;
        styleIndex = 0;
        Arrays.fill(syncedUntil, 0);
    }

    void attach(WristbandClient client) {
        executor.execute(() -> {
            codec.reset();
            this.client = client;
        });
    }

    void detach() {
        client = null;
    }

    /**
     * Whether a scan finds it: not while linked or restarting.
     */
    public boolean isAdvertising() {
        return client == null && SystemClock.uptimeMillis() >= awayUntil;
    }

    /**
     * The shutter of its camera page, shown while the app has the camera on: asks the phone for a photo (event 3).
     */
    public void shutter() {
        executor.execute(() -> {
            if (camera) {
                send(CMD_EVENT, (byte) 0, new byte[]{3});
            }
        });
    }

    /**
     * Restarts a moment after its answer went out: the link it answered on drops (unless the phone dropped it
     * first) and it stays away for RESTART_MILLIS.
     */
    private void restart() {
        WristbandClient link = client;
        executor.schedule(() -> {
            awayUntil = SystemClock.uptimeMillis() + RESTART_MILLIS;
            if (link != null && client == link) {
                link.close();
            }
        }, 300, TimeUnit.MILLISECONDS);
    }

    /**
     * Takes a packet the phone wrote.
     */
    void receive(byte[] data) {
        executor.execute(() -> handle(data));
    }

    private void handle(byte[] data) {
        if (client == null || PacketCodec.parseAck(data) != null) {
            return;
        }
        int result = codec.append(data);
        if (result == 2) {
            deliver(PacketCodec.encodeControl(true, codec.getSequenceId()));
        } else if (result == 1) {
            deliver(PacketCodec.encodeControl(false, codec.getSequenceId()));
            Command command = Command.parse(codec.getData());
            if (command != null) {
                for (Tlv tlv : command.getItems()) {
                    dispatch(command.getCmdId(), tlv.getKey(), tlv.getPayload());
                }
            }
        }
    }

    private void deliver(byte[] packet) {
        WristbandClient link = client;
        if (link != null) {
            link.receive(packet);
        }
    }

    private void send(byte cmdId, byte key, byte[] payload) {
        sequenceId = (sequenceId + 1) & 0xFFFF;
        byte[] frame = PacketCodec.encode(Command.encode(cmdId, Tlv.encode(key, payload)), sequenceId);
        for (int i = 0; i < frame.length; i += PACKET_SIZE) {
            deliver(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + PACKET_SIZE)));
        }
    }

    private void dispatch(byte cmdId, byte key, byte[] payload) {
        if (cmdId == CMD_SETTING) {
            if (key == KEY_USER) {
                Payload user = new Payload(payload);
                user.getString();
                user.get(3);
                height = user.get(2);
                weight = user.get(2);
            } else if (key == KEY_CAMERA) {
                camera = payload[0] != 0;
            } else {
                settings.put(key, payload);
            }
        } else if (cmdId == CMD_QUERY) {
            send(cmdId, key, answer(key));
        } else if (cmdId == CMD_CONTROL) {
            if (key == KEY_FIND) {
                findCount++;
            } else if (key == KEY_RESET) {
                factoryReset();
                restart();
            } else if (key == KEY_EXIT_SLEEP_MONITOR) {
                sleepMonitor = false;
            } else if (key == KEY_MESSAGE) {
                messages.add(payload);
                if (messages.size() > 20) {
                    messages.remove(0);
                }
            }
        } else if (cmdId == CommandFactory.CMD_DATA) {
            if (key == CommandFactory.KEY_READ_RESULT) {
                if (payload[0] == 1) {
                    syncedUntil[pendingType] = pendingUntil;
                }
            } else {
                sendRecords(key);
            }
        } else if (cmdId == CMD_DFU) {
            receiveFile(key, payload);
        }
    }

    private byte[] answer(byte key) {
        if (key == KEY_CONFIG) {
            return concat(settings.get(KEY_FUNCTION), settings.get(KEY_NOTIFICATION), settings.get(KEY_HEALTHY), new Payload()
                    .put(false).put(false).put(1320, 2).put(420, 2)
                    .put(true).put(480, 2).put(1320, 2)
                    .put(firmware).put("P1020").put("V1.0.3_" + (seed & 0xFFFF)).put("HB-240").put(7, 1).toBytes());
        } else if (key == KEY_BATTERY) {
            int percentage = battery();
            return new Payload().put(percentage, 1).put(percentage * 4 / 100, 1).toBytes();
        } else if (key == KEY_ALARM_LIST) {
            return settings.get(KEY_ALARMS);
        } else if (key == KEY_DIAL_BIN) {
            Payload payload = new Payload().put(1, 2).put(slots.size(), 2).put(styleIndex, 1).put(1, 1)
                    .put(240, 2).put(280, 2).put("1.5").put(3, 2).put(uiSerial, 2);
            for (Map.Entry<Byte, int[]> entry : slots.entrySet()) {
                int[] slot = entry.getValue();
                payload.put(entry.getKey(), 1).put(slot[0], 2).put(slot[1], 1).put(slot[2], 4).put(slot[3], 2).put(1, 1).put(0, 1);
            }
            return payload.toBytes();
        } else if (key == KEY_DIAL_UI) {
            return new Payload().put(styleIndex, 1).put(3, 2).put(uiSerial, 2).toBytes();
        } else if (key == KEY_TODAY_TOTAL) {
            return todayTotals();
        }
        return null;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * Full when the wristband came into range, then 1 % less every 30 minutes, down to 5 %.
     */
    private int battery() {
        return (int) Math.max(5, 100 - (System.currentTimeMillis() - chargedAt) / 1800000);
    }

    private Random random(long time, int type) {
        return new Random(seed * 31 + time * 7 + type);
    }

    private static boolean active(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 7 && hour < 22;
    }

    private static long midnight(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    private int steps(long hour) {
        Random random = random(hour, 1);
        return active(hour) ? 200 + random.nextInt(1200) : random.nextInt(40);
    }

    private int heartRate(long time) {
        return 58 + random(time, 3).nextInt(15) + (active(time) ? 20 : 0);
    }

    private int period(int type) {
        if (type == 3) {
            Payload healthy = new Payload(settings.get(KEY_HEALTHY));
            healthy.get(5);
            return healthy.get(1) * 60;
        }
        return (int) (type == 5 ? 4 * HOUR : HOUR);
    }

    /**
     * Writes the records of one type in [from, to) as whole records of at most CHUNK_SIZE bytes.
     */
    private List<byte[]> records(int type, long from, long to) {
        List<byte[]> chunks = new ArrayList<>();
        Payload chunk = new Payload();
        int size = 0;
        if (type == 2) {
            for (long day = midnight(from); day <= to; day += DAY) {
                for (long[] stage : night(day)) {
                    if (stage[1] > from && stage[1] <= to) {
                        chunk.put(stage[0], 4).put(stage[1], 4).put(stage[2], 1);
                        size += 9;
                        if (size + 9 > CHUNK_SIZE) {
                            chunks.add(chunk.toBytes());
                            chunk = new Payload();
                            size = 0;
                        }
                    }
                }
            }
        } else {
            int period = period(type);
            for (long time = (from + period - 1) / period * period; time + period <= to; time += period) {
                Random random = random(time, type);
                if (type == 1) {
                    int steps = steps(time);
                    chunk.put(time, 4).put(steps, 2).put(steps * height * 415 / 100000, 4).put(steps * weight * 57 / 100, 4);
                    size += 14;
                } else if (type == 3) {
                    chunk.put(time, 4).put(heartRate(time), 1);
                    size += 5;
                } else if (type == 4) {
                    chunk.put(time, 4).put(95 + random.nextInt(5), 1);
                    size += 5;
                } else {
                    chunk.put(time, 4).put(108 + random.nextInt(18), 1).put(68 + random.nextInt(14), 1);
                    size += 6;
                }
                if (size + 14 > CHUNK_SIZE) {
                    chunks.add(chunk.toBytes());
                    chunk = new Payload();
                    size = 0;
                }
            }
        }
        if (size > 0) {
            chunks.add(chunk.toBytes());
        }
        return chunks;
    }

    /**
     * The stages {start, end, state} of the night that ends on day: from about 23:00 to about
     * 07:00, light and deep sleep taking turns, now and then awake.
     */
    private List<long[]> night(long day) {
        Random random = random(day, 2);
        List<long[]> stages = new ArrayList<>();
        long time = day - HOUR + random.nextInt(30) * 60;
        long end = day + 7 * HOUR + random.nextInt(40) * 60;
        int state = 2;
        while (time < end) {
            long next = Math.min(end, time + (20 + random.nextInt(40)) * 60);
            stages.add(new long[]{time, next, state});
            time = next;
            state = state == 2 ? (random.nextInt(6) == 0 ? 3 : 1) : 2;
        }
        return stages;
    }

    private void sendRecords(byte type) {
        if (type < 1 || type > 5) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        long from = Math.max(syncedUntil[type], midnight(now) - HISTORY_DAYS * DAY);
        List<byte[]> chunks = records(type, from, now);
        pendingType = type;
        pendingUntil = now;
        int length = 0;
        send(CommandFactory.CMD_DATA, (byte) 0x07, null);
        for (byte[] chunk : chunks) {
            send(CommandFactory.CMD_DATA, (byte) 0x30, chunk);
            length += chunk.length;
        }
        send(CommandFactory.CMD_DATA, (byte) 0x08, new Payload().put(length, 4).toBytes());
    }

    /**
     * Today's steps, distance and calories of the finished hours, last night's deep and light
     * minutes and the last heart rate; the deltas count from the previous answer of the same day.
     */
    private byte[] todayTotals() {
        long now = System.currentTimeMillis() / 1000;
        long today = midnight(now);
        int steps = 0;
        for (long hour = today; hour + HOUR <= now; hour += HOUR) {
            steps += steps(hour);
        }
        int distance = steps * height * 415 / 100000;
        int calories = steps * weight * 57 / 100;
        int deep = 0;
        int light = 0;
        for (long[] stage : night(today)) {
            if (stage[1] <= now) {
                int minutes = (int) ((stage[1] - stage[0]) / 60);
                deep += stage[2] == 1 ? minutes : 0;
                light += stage[2] == 2 ? minutes : 0;
            }
        }
        int heartPeriod = period(3);
        int heartRate = heartRate(now / heartPeriod * heartPeriod);
        if (totalsDay != today) {
            totalsDay = today;
            lastTotals = new int[3];
        }
        byte[] answer = new Payload().put(now, 4).put(steps, 4).put(distance, 4).put(calories, 4)
                .put(deep, 2).put(light, 2).put(heartRate, 1)
                .put(steps - lastTotals[0], 4).put(distance - lastTotals[1], 4).put(calories - lastTotals[2], 4).toBytes();
        lastTotals = new int[]{steps, distance, calories};
        return answer;
    }

    /**
     * The version a firmware file names in its head line ("FW", model, version), else current.
     */
    private static String firmwareVersion(byte[] file, String current) {
        String head = new String(file, 0, Math.min(file.length, 64), java.nio.charset.StandardCharsets.US_ASCII);
        int end = head.indexOf('\n');
        if (!head.startsWith("FW ") || end < 0) {
            return current;
        }
        return head.substring(head.lastIndexOf(' ', end) + 1, end);
    }

    /**
     * The number a dial file names in its head ("DIAL", then the number as a big-endian int), else current.
     */
    private static int dialNumber(byte[] file, int current) {
        if (file.length < 8 || file[0] != 'D' || file[1] != 'I' || file[2] != 'A' || file[3] != 'L') {
            return current;
        }
        return java.nio.ByteBuffer.wrap(file, 4, 4).getInt();
    }

    /**
     * Start: {dial, binFlag, size (4), crc (2)}, answered 0 (go on) or 2 (battery too low); data
     * chunks; end: answered 0 when size and crc match (and a dial's slot exists), then a dial takes its slot (with the number its head names) and firmware its version, and it restarts, else 1.
     */
    private void receiveFile(byte key, byte[] payload) {
        if (key == KEY_DFU_START) {
            boolean accepted = battery() >= 20;
            dfuStart = payload;
            dfuData = accepted ? new ByteArrayOutputStream() : null;
            send(CMD_DFU, KEY_DFU_START, new byte[]{(byte) (accepted ? 0 : 2)});
        } else if (key == KEY_DFU_DATA && dfuData != null) {
            dfuData.write(payload, 0, payload.length);
        } else if (key == KEY_DFU_END) {
            Payload start = new Payload(dfuStart);
            boolean dial = start.getBoolean();
            byte binFlag = (byte) start.get(1);
            int size = start.get(4);
            int crc = start.get(2);
            byte[] file = dfuData == null ? new byte[0] : dfuData.toByteArray();
            int[] slot = slots.get(binFlag);
            boolean ok = dfuData != null && file.length == size && PacketCodec.crc16(file) == crc && (!dial || slot != null);
            if (ok && dial) {
                slot[0] = dialNumber(file, slot[0]);
                slot[2] = size;
                slot[3]++;
                styleIndex = binFlag == SLOT_CUSTOM ? 1 : 0;
                uiSerial++;
            } else if (ok) {
                firmware = firmwareVersion(file, firmware);
            }
            dfuData = null;
            send(CMD_DFU, KEY_DFU_END, new byte[]{(byte) (ok ? 0 : 1)});
            if (ok) {
                restart();
            }
        }
    }
}
