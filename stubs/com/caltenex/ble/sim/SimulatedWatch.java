// Stand-in for a CRP-kind watch (the device behind the CRP SDK, com.caltenex.ble): a plain simulated watch. It takes
// the packets framed by com.caltenex.command.CommandPacket, keeps its own state, answers queries from that state and
// holds three days of steps, sleep, heart rate, blood oxygen and stress, worked out from its own clock.
//
// Packets it understands (opCode [payload]); an answer goes back under the opCode of its query:
//   first commit's builders: 0x31 clock (TimeCommand), 0xBB [7,0,offset] time zone, 0x17/0x27 time system,
//     0x16/0x26 step goal (CounterCommand), 0x53 firmware version, 0x87 [] battery, 0x77 [] battery reports on
//     (PowerCommand), 0x77 [4,chunk..,more] file data (DataPacketCommand), 0x44 message (TextCommand),
//     0x95 [2,max]/[4,on] + 0xA5 [1] heart-rate limit (LimitCommand), 0x54 language (SingleByteCommand),
//     0x68 shown watch face (DisplayCommand), 0x7C work mode: 1 camera open (WorkModeCommand),
//     0x7E heart-rate interval, 0x3C blood-oxygen interval, 0x6B continuous blood oxygen, 0x8E [] today's heart rate,
//     0x8E [2] last 24 h blood oxygen, 0xAB [2] blood-oxygen interval (MeasureCommand), 0x8E [1] stress support,
//     0x3D timed stress on/off (FeatureToggleCommand), 0x32 today's totals, 0xB6 [1,day] hourly steps,
//     0xB8 [2,day,day] heart-rate history, 0xB8 [3] blood-oxygen history (HistoryDayCommand),
//     0xB9 [0x1A,3,day] sleep (DayStatusCommand);
//   the stand-in's own: 0x10 user info, 0x11/0x21 daily goals, 0x12 physiological period, 0x13/0x14 weather today /
//     coming days, 0x18/0x28 sedentary reminder, 0x29 sedentary period, 0x1A drink water, 0x1C alarm, 0x1D alarms
//     cleared, 0x1E SOS on/off, 0x38 contact, 0x39 contacts cleared, 0x48 contact support, 0x3A card, 0x4A card
//     count, 0x4B card deleted, 0x40-0x43 and 0x46 music and volume, 0x47 other-app messages, 0x49 find watch,
//     0x4C find phone answer, 0x4D call hung up, 0x4E stress measure, 0x4F stress of the day, 0x60 face layout,
//     0x61 installed faces, 0x62 face deleted, 0x63 file transfer start [kind (0 face, 1 background, 2 firmware),size]
//     and end [kind, result: a face its id, a firmware 0 when rejected], 0x64 transfer aborted,
//     0x65/0x75 metric system, 0x66/0x76 temperature unit, 0x67 factory reset.
// Sent by the watch on its own: 0x8C [2] take a photo (camera open only), 0x8D [key] a phone key.
package com.caltenex.ble.sim;

import com.caltenex.command.CommandPacket;
import com.caltenex.command.TimeCommand;
import com.caltenex.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SimulatedWatch {

    /** The watch's radio towards the phone. */
    public interface Link {
        void onPacket(byte[] packet);
    }

    /** Watches in range of a scan; one to start with. */
    public static final List<SimulatedWatch> NEARBY = new ArrayList<>(Arrays.asList(
            new SimulatedWatch("C4:7E:5A:10:22:01", "KAVVO Date", "KD01-1.0.6")));

    public static final int DAYS_HELD = 3;
    private static final int CARD_LIMIT = 8;
    private static final int CONTACT_LIMIT = 10;
    private static final int WATCH_FACE_TYPE = 1;
    /** Queries answered with the setting stored under opCode - 0x10. */
    private static final List<Integer> QUERIES = Arrays.asList(0x21, 0x26, 0x27, 0x28, 0x29, 0x75, 0x76);

    private final String address;
    private final String name;
    private String firmware;
    private Link link;
    private long clockOffset;
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private final Map<Integer, byte[]> alarms = new LinkedHashMap<>();
    private final Map<Integer, byte[]> contacts = new LinkedHashMap<>();
    private final Map<Integer, byte[]> cards = new LinkedHashMap<>();
    private final List<byte[]> messages = new ArrayList<>();
    private final List<Integer> watchFaces = new ArrayList<>();
    private byte[] background;
    private int transferKind = -1;
    private ByteArrayOutputStream transfer;

    public SimulatedWatch(String address, String name, String firmware) {
        this.address = address;
        this.name = name;
        this.firmware = firmware;
        factoryReset();
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public synchronized void attach(Link link) {
        this.link = link;
    }

    public synchronized void detach(Link link) {
        if (this.link == link) {
            this.link = null;
        }
    }

    public synchronized boolean isAttached() {
        return link != null;
    }

    /** The background of its custom face, as the phone sent it; null until one came. */
    public synchronized byte[] getBackground() {
        return background;
    }

    /** The shutter on the watch: asks the phone for a photo while the camera is open. */
    public synchronized void takePhoto() {
        if (setting(0x7C) == 1) {
            send(0x8C, new byte[]{2});
        }
    }

    /** A phone key on the watch: 0 play/pause, 1 previous, 2 next, 3 hang up, 4 volume up, 5 volume down. */
    public synchronized void phoneKey(int key) {
        send(0x8D, new byte[]{(byte) key});
    }

    private void factoryReset() {
        settings.clear();
        settings.put(0x16, ByteUtils.intToBytes(8000));
        settings.put(0x11, concat(ByteUtils.intToBytes(8000), new byte[]{(byte) 200, 0, 60, 0}));
        settings.put(0x17, new byte[]{1});
        settings.put(0x18, new byte[]{0});
        settings.put(0x19, new byte[]{60, 50, 9, 18});
        settings.put(0x65, new byte[]{0});
        settings.put(0x66, new byte[]{0});
        settings.put(0x7C, new byte[]{0});
        settings.put(0x7E, new byte[]{0});
        settings.put(0x3C, new byte[]{0});
        settings.put(0x3D, new byte[]{0});
        settings.put(0x95 << 8 | 2, new byte[]{(byte) 160});
        settings.put(0x95 << 8 | 4, new byte[]{(byte) 0xFF});
        alarms.clear();
        contacts.clear();
        cards.clear();
        messages.clear();
        watchFaces.clear();
        watchFaces.add(1);
        background = null;
        transfer = null;
    }

    /** A packet from the phone. */
    public synchronized void receive(byte[] packet) {
        int cmd = CommandPacket.command(packet);
        byte[] p = CommandPacket.payload(packet);
        if (cmd < 0) {
            return;
        }
        int sub = p.length > 0 ? p[0] & 0xff : -1;
        switch (cmd) {
            case 0x31:
                long local = TimeCommand.toLocalTimestamp(ByteUtils.toInt(p, 0, 4, true) * 1000L);
                clockOffset = local - System.currentTimeMillis();
                break;
            case 0xBB:
            case 0x95:
                settings.put(cmd << 8 | sub, Arrays.copyOfRange(p, 1, p.length));
                break;
            case 0xA5:
                send(cmd, new byte[]{(byte) setting(0x95 << 8 | 2), (byte) (setting(0x95 << 8 | 4) == 0 ? 1 : 0)});
                break;
            case 0x53:
                send(cmd, firmware.getBytes(StandardCharsets.UTF_8));
                break;
            case 0x87:
                send(cmd, new byte[]{(byte) battery()});
                break;
            case 0x77:
                if (sub == 4) {
                    fileData(p);
                } else if (sub == -1) {
                    send(cmd, new byte[]{1});
                }
                break;
            case 0x44:
                messages.add(p);
                break;
            case 0x6B:
                send(cmd, new byte[]{(byte) (sub == 0 ? 1 : 0)});
                break;
            case 0x3D:
                settings.put(cmd, p);
                send(cmd, p);
                break;
            case 0x8E:
                if (sub == 1) {
                    send(cmd, new byte[]{1, 1});
                } else if (sub == 2) {
                    send(cmd, concat(new byte[]{2}, hourly(0, 0x02)));
                } else {
                    send(cmd, concat(new byte[]{0}, heartRates(0)));
                }
                break;
            case 0xAB:
                send(cmd, new byte[]{(byte) sub, (byte) setting(0x3C)});
                break;
            case 0x32:
                int steps = 0;
                for (int h = 0; h < 24; h++) {
                    steps += hourSteps(0, h);
                }
                send(cmd, concat(ByteUtils.intToBytes(steps), concat(ByteUtils.intToBytes(steps * 7 / 10),
                        ByteUtils.intToBytes(steps / 25))));
                break;
            case 0xB6:
                ByteArrayOutputStream hours = new ByteArrayOutputStream();
                for (int h = 0; h < 24; h++) {
                    hours.write(hourSteps(p[1], h));
                    hours.write(hourSteps(p[1], h) >> 8);
                }
                send(cmd, concat(new byte[]{1, p[1]}, hours.toByteArray()));
                break;
            case 0xB8:
                if (sub == 2) {
                    send(cmd, concat(new byte[]{2, p[1]}, heartRates(p[1])));
                } else {
                    send(cmd, concat(new byte[]{3}, oxygenHistory()));
                }
                break;
            case 0xB9:
                if (sub == 0x1A) {
                    send(cmd, concat(new byte[]{0x1A, p[2]}, sleep(p[2])));
                }
                break;
            case 0x1C:
                alarms.put(sub, p);
                break;
            case 0x1D:
                alarms.clear();
                break;
            case 0x38:
                if (contacts.containsKey(sub) || contacts.size() < CONTACT_LIMIT) {
                    contacts.put(sub, p);
                }
                break;
            case 0x39:
                contacts.clear();
                break;
            case 0x48:
                send(cmd, new byte[]{1, CONTACT_LIMIT});
                break;
            case 0x3A:
                if (cards.containsKey(sub) || cards.size() < CARD_LIMIT) {
                    cards.put(sub, p);
                }
                break;
            case 0x4A:
                ByteArrayOutputStream ids = new ByteArrayOutputStream();
                ids.write(CARD_LIMIT);
                for (int id : cards.keySet()) {
                    ids.write(id);
                }
                send(cmd, ids.toByteArray());
                break;
            case 0x4B:
                cards.remove(sub);
                break;
            case 0x4E:
                if (sub == 1) {
                    send(cmd, new byte[]{(byte) (20 + noise(now() / 60000, 0x4E, 60))});
                }
                break;
            case 0x4F:
                send(cmd, concat(new byte[]{(byte) sub}, hourly(sub, 0x4F)));
                break;
            case 0x60:
                send(cmd, concat(ByteUtils.intToTwoBytes(240), concat(ByteUtils.intToTwoBytes(280), new byte[]{0})));
                break;
            case 0x61:
                ByteArrayOutputStream faces = new ByteArrayOutputStream();
                faces.write(WATCH_FACE_TYPE);
                for (int id : watchFaces) {
                    faces.write(id);
                }
                send(cmd, faces.toByteArray());
                break;
            case 0x62:
                send(cmd, new byte[]{(byte) sub, (byte) (watchFaces.remove(Integer.valueOf(sub)) ? 1 : 0)});
                break;
            case 0x63:
                transferKind = sub;
                transfer = new ByteArrayOutputStream();
                break;
            case 0x64:
                transfer = null;
                break;
            case 0x67:
                factoryReset();
                break;
            default:
                if (QUERIES.contains(cmd)) {
                    send(cmd, settings.get(cmd - 0x10));
                } else {
                    settings.put(cmd, p);
                }
                break;
        }
    }

    private int setting(int key) {
        byte[] value = settings.get(key);
        return value == null || value.length == 0 ? 0 : value[0] & 0xff;
    }

    /**
     * [4, chunk..., more]: the last chunk ends the file; a face is installed, a background kept, a firmware run: its
     * head line "FW model version" gives the version the watch reports from then on.
     */
    private void fileData(byte[] p) {
        if (transfer == null) {
            return;
        }
        transfer.write(p, 1, p.length - 2);
        if (p[p.length - 1] == 0) {
            int result = 1;
            if (transferKind == 0) {
                // a face file of the dial catalogue names its id ("DIAL", id); another takes the first free id
                byte[] file = transfer.toByteArray();
                boolean named = file.length >= 8 && new String(file, 0, 4, StandardCharsets.US_ASCII).equals("DIAL");
                int id = named ? ByteBuffer.wrap(file, 4, 4).getInt() : 1;
                while (!named && watchFaces.contains(id)) {
                    id++;
                }
                watchFaces.remove(Integer.valueOf(id));
                watchFaces.add(id);
                result = id;
            } else if (transferKind == 1) {
                background = transfer.toByteArray();
            } else {
                String head = new String(transfer.toByteArray(), 0, Math.min(transfer.size(), 64), StandardCharsets.US_ASCII);
                String[] fw = head.split("\n", 2)[0].split(" ");
                result = fw.length == 3 && fw[0].equals("FW") ? 1 : 0;
                if (result == 1) {
                    firmware = fw[1] + "-" + fw[2];
                }
            }
            transfer = null;
            send(0x63, new byte[]{(byte) transferKind, (byte) result});
        }
    }

    private void send(int cmd, byte[] payload) {
        if (link != null) {
            link.onPacket(CommandPacket.build(cmd, payload));
        }
    }

    // region the watch's records, worked out from its clock

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private Calendar dayStart(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return c;
    }

    /** Minutes of the day that have passed (a whole day for earlier days). */
    private int minutesPassed(int daysBack) {
        return (int) Math.min(24 * 60, (now() - dayStart(daysBack).getTimeInMillis()) / 60000);
    }

    /** A deterministic value in [0, range) for a slot of time. */
    private int noise(long slot, int salt, int range) {
        long h = (slot * 31 + salt) * 0x9E3779B97F4A7C15L + address.hashCode();
        h ^= h >>> 29;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 32;
        return (int) ((h & 0x7fffffff) % range);
    }

    private long slot(int daysBack, int minute) {
        return dayStart(daysBack).getTimeInMillis() / 60000 + minute;
    }

    private int battery() {
        return 100 - minutesPassed(0) / 20;
    }

    private int hourSteps(int daysBack, int hour) {
        int passed = minutesPassed(daysBack) - hour * 60;
        if (passed <= 0) {
            return 0;
        }
        int full = hour >= 7 && hour < 22 ? 150 + noise(slot(daysBack, hour * 60), 0x16, 900) : noise(slot(daysBack, hour * 60), 0x16, 30);
        return full * Math.min(passed, 60) / 60;
    }

    /** One value per five minutes from 00:05 up to now. */
    private byte[] heartRates(int daysBack) {
        int count = minutesPassed(daysBack) / 5;
        byte[] values = new byte[count];
        for (int i = 0; i < count; i++) {
            int minute = (i + 1) * 5;
            values[i] = (byte) ((minute < 7 * 60 ? 52 : 64) + noise(slot(daysBack, minute), 0x7E, 30));
        }
        return values;
    }

    /** One value per passed hour (0 for hours to come): blood oxygen or stress. */
    private byte[] hourly(int daysBack, int salt) {
        byte[] values = new byte[24];
        for (int h = 0; h * 60 < minutesPassed(daysBack); h++) {
            values[h] = (byte) (salt == 0x4F ? 15 + noise(slot(daysBack, h * 60), salt, 70) : 94 + noise(slot(daysBack, h * 60), salt, 6));
        }
        return values;
    }

    /** [seconds of the watch clock (4, high first), value] per passed hour of the days held. */
    private byte[] oxygenHistory() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int d = DAYS_HELD - 1; d >= 0; d--) {
            byte[] values = hourly(d, 0x02);
            for (int h = 0; h * 60 < minutesPassed(d); h++) {
                long seconds = dayStart(d).getTimeInMillis() / 1000 + h * 3600;
                out.write(ByteUtils.longToBytesBe(seconds), 0, 4);
                out.write(values[h]);
            }
        }
        return out.toByteArray();
    }

    /**
     * The night that ends on the given day: from about 23:00 the evening before to about 07:00, in stretches of
     * light (1), deep (2) and awake (0) sleep; [type, start, end] with times in minutes of the day (2 bytes, high
     * first). Tonight's sleep stops at the watch's time.
     */
    private byte[] sleep(int daysBack) {
        long night = slot(daysBack, 0);
        int start = 23 * 60 - 30 + noise(night, 0x33, 60);
        int end = 24 * 60 + 6 * 60 + 30 + noise(night, 0x34, 60);
        int limit = 24 * 60 + minutesPassed(daysBack);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int type = 1;
        for (int t = start; t < Math.min(end, limit); ) {
            int next = Math.min(Math.min(end, limit), t + (type == 0 ? 5 : 25) + noise(night + t, type, 60));
            out.write(type);
            out.write(ByteUtils.intToTwoBytes(t % (24 * 60)), 0, 2);
            out.write(ByteUtils.intToTwoBytes(next % (24 * 60)), 0, 2);
            type = type == 1 ? 2 : type == 2 ? (noise(night + t, 0x35, 3) == 0 ? 0 : 1) : 1;
            t = next;
        }
        return out.toByteArray();
    }

    // endregion

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
