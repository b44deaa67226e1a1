/*
 * Drives QueuedClient against FakeLink, an in-process device that decodes each framed write into
 * Messages, acks it with the same sequence id and sends replies as 20-byte chunks on its own
 * single thread. The tests check that queued reads and writes reach the device one at a time in
 * call order, that a disconnect fails the running read and the waiting write, and that an
 * operation throwing at start leaves DefaultOperationQueue running. Two more show large-data reads
 * switching to direct mode, collecting raw chunks and reporting the outcome back, and failing when
 * the summary length disagrees.
 */
package app.queue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.connection.ConnectionState;
import app.disconnect.DisconnectedException;
import app.exception.ReadDataException;
import app.message.Message;
import app.protocol.Command;
import app.protocol.PacketCodec;
import app.protocol.RawPacketBuilder;
import app.protocol.Tlv;
import app.util.Bytes;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class QueuedClientTest {

    /**
     * A device on the other end of the link: it acks every framed packet it gets, records its
     * messages and the raw packets, and answers only when the test says so.
     */
    static class FakeLink extends QueuedClient {
        /**
         * Filled in decoding order; next() takes from it with a timeout.
         */
        final LinkedBlockingQueue<Message> received = new LinkedBlockingQueue<>();
        final List<byte[]> rawWrites = Collections.synchronizedList(new ArrayList<>());
        /**
         * Released on the first setDirectMode(true), so a test can wait until the client has
         * switched.
         */
        final CountDownLatch directMode = new CountDownLatch(1);
        /**
         * One thread keeps reply chunks and acks in order and delivers them off the test thread.
         */
        private final ExecutorService device = Executors.newSingleThreadExecutor();
        /**
         * Starts at 100 and rises with each send, so every reply frame has its own id.
         */
        private int sequenceId = 100;

        @Override
        protected void write(byte[] data) throws Exception {
            // Once disconnected every write fails with IOException, which the disconnect test
            // accepts.
            if (!isConnected()) {
                throw new IOException("link down");
            }
            // Acks and raw control packets from the client are recorded as they are and never
            // acked back.
            if (PacketCodec.parseAck(data) != null) {
                rawWrites.add(data);
                return;
            }
            // Each write is decoded with a fresh codec, so a frame split across two writes is
            // neither recorded nor acked.
            PacketCodec codec = new PacketCodec();
            if (codec.append(data) == 1) {
                Command command = Command.parse(codec.getData());
                for (Tlv tlv : command.getItems()) {
                    received.add(new Message(command.getCmdId(), tlv.getKey(), tlv.getPayload()));
                }
                // The ack carries the frame's own sequence id, which is how the client matches it
                // to its write.
                final byte[] ack = PacketCodec.encodeControl(false, codec.getSequenceId());
                device.execute(() -> onRawDataReceived(ack));
            }
        }

        @Override
        public void setDirectMode(boolean enable) {
            super.setDirectMode(enable);
            if (enable) {
                directMode.countDown();
            }
        }

        void connect() {
            setDevice("AA:BB:CC:DD:EE:FF", "band");
            setConnectionState(ConnectionState.CONNECTED);
        }

        void disconnect() {
            setConnectionState(ConnectionState.DISCONNECTED);
        }

        /**
         * Sends one framed message in 20-byte chunks.
         */
        void send(int cmdId, int key, byte[] payload) {
            byte[] frame = PacketCodec.encode(Command.encode((byte) cmdId, Tlv.encode((byte) key, payload)), sequenceId++);
            // Example: a 45-byte frame goes out as bytes 0 to 20, 20 to 40 and 40 to 45.
            for (int i = 0; i < frame.length; i += 20) {
                final byte[] chunk = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20));
                device.execute(() -> onRawDataReceived(chunk));
            }
        }

        void sendRaw(final byte[] packet) {
            device.execute(() -> onRawDataReceived(packet));
        }

        Message next() throws InterruptedException {
            // Returns null when nothing arrives within 5 seconds.
            return received.poll(5, TimeUnit.SECONDS);
        }
    }

    private FakeLink link;

    @Before
    public void setUp() {
        // A new link per test, already connected, so no queue state carries over.
        link = new FakeLink();
        link.connect();
    }

    private static Message message(int cmdId, int key) {
        // The payload is the key as one byte, which makes each message easy to tell apart.
        return new Message((byte) cmdId, (byte) key, new byte[]{(byte) key});
    }

    @Test
    public void operationsReachTheDeviceInOrderAndADisposedOneNeverRuns() throws Exception {
        // The read holds the queue until its answer comes.
        TestObserver<Message> read = link.readMatching(message(2, 1), message(2, 1)).test();
        // The read's request, key 1, is the first thing the device gets.
        assertEquals(1, link.next().getKey());
        TestObserver<Void> first = link.writeData(message(1, 2)).test();
        Disposable cancelled = link.writeData(message(1, 3)).subscribe();
        TestObserver<Void> last = link.writeDataList(Arrays.asList(message(1, 4), message(1, 5))).test();
        // Disposed while the read still holds the queue, so this write never starts.
        cancelled.dispose();

        link.send(2, 1, new byte[]{42});
        read.await(5, TimeUnit.SECONDS);
        read.assertValue(m -> m.getData()[0] == 42);
        first.await(5, TimeUnit.SECONDS);
        last.await(5, TimeUnit.SECONDS);
        first.assertComplete();
        last.assertComplete();
        // Only after the answer do the writes arrive, in call order 2, 4, 5; key 3 never does.
        assertEquals(2, link.next().getKey());
        assertEquals(4, link.next().getKey());
        assertEquals(5, link.next().getKey());
        assertTrue(link.received.isEmpty());
    }

    @Test
    public void disconnectFailsTheRunningReadAndClearsTheQueue() throws Exception {
        TestObserver<Message> read = link.readMatching(message(2, 1), message(2, 1)).test();
        assertEquals(1, link.next().getKey());
        TestObserver<Void> waiting = link.writeData(message(1, 2)).test();
        // Lets the request's ack arrive, so the read is waiting for its answer.
        Thread.sleep(200);

        // The link goes down while the read waits for its answer and the write is still queued
        // behind it.
        link.disconnect();

        read.await(5, TimeUnit.SECONDS);
        read.assertError(DisconnectedException.class);
        waiting.await(5, TimeUnit.SECONDS);
        // Cleared from the queue, or, when the read's release wins the race with clear(),
        // refused by the link that is down: either way it fails and never reaches the device.
        waiting.assertError(e -> e instanceof DisconnectedException || e instanceof IOException);
        // Neither the write nor anything else reached the device after the read's request was
        // taken.
        assertTrue(link.received.isEmpty());
    }

    @Test
    public void anOperationThatThrowsWhileStartingFailsAloneAndTheQueueGoesOn() throws Exception {
        // Uses the queue directly, with no link, so only queue behaviour is tested.
        DefaultOperationQueue queue = new DefaultOperationQueue();
        TestObserver<Integer> broken = queue.<Integer>enqueue(token -> {
            throw new IllegalStateException("no channel");
        }).test();
        // Releasing the token in doFinally is what lets the queue move on after this operation.
        TestObserver<Integer> next = queue.<Integer>enqueue(token -> Observable.just(7).doFinally(token::release)).test();

        broken.await(5, TimeUnit.SECONDS);
        broken.assertError(IllegalStateException.class);
        next.await(5, TimeUnit.SECONDS);
        next.assertValue(7);
    }

    @Test
    public void largeDataIsAssembledFromRawPacketsAndConfirmed() throws Exception {
        final AtomicInteger progress = new AtomicInteger();
        // progress::addAndGet sums every length the read reports.
        TestObserver<List<byte[]>> read = link.readLargeData(progress::addAndGet).test();
        Message request = link.next();
        assertEquals(5, request.getCmdId());
        assertEquals(0x07, request.getKey());

        // The reply to the request gives the total size, 45, as four bytes.
        link.send(5, 0x07, Bytes.fromInt(45, 4));
        assertTrue(link.directMode.await(5, TimeUnit.SECONDS));
        // The read subscribes to raw data just after switching to direct mode, as a device's
        // latency allows for.
        Thread.sleep(200);
        byte[] a = new byte[20];
        byte[] b = new byte[20];
        byte[] c = new byte[5];
        Arrays.fill(a, (byte) 1);
        Arrays.fill(b, (byte) 2);
        Arrays.fill(c, (byte) 3);
        link.sendRaw(a);
        link.sendRaw(b);
        link.sendRaw(c);
        link.sendRaw(new byte[]{(byte) 0xAB, 0, 0, 9, 0, 0, 0, 7});
        link.sendRaw(new byte[]{5, 0, 8, 0, 4, 0, 0, 0, 45});

        read.await(10, TimeUnit.SECONDS);
        // The chunks are compared by identity, so the list holds the very arrays received, not
        // copies.
        read.assertValue(list -> list.size() == 3 && list.get(0) == a && list.get(2) == c);
        // The reported lengths add up to 20 + 20 + 5 = 45.
        assertEquals(45, progress.get());
        // The last control packet the client wrote equals RawPacketBuilder.build(false, 7).
        assertArrayEquals(RawPacketBuilder.build(false, 7), link.rawWrites.get(link.rawWrites.size() - 1));
        Message result = link.next();
        // The outcome is sent as a key 0x09 message; 1 here, where the read succeeded.
        assertEquals(0x09, result.getKey());
        assertEquals(1, result.getData()[0]);
    }

    @Test
    public void readWhoseSummaryDisagreesFails() throws Exception {
        // The read is started with key 3 and ignores progress.
        TestObserver<List<byte[]>> read = link.readCommand((byte) 3, length -> { }).test();
        assertEquals(3, link.next().getKey());

        link.send(5, 0x07, null);
        link.send(5, 0x30, new byte[10]);
        // Ten bytes arrive under 0x30 while 0x08 claims 11, so the totals disagree.
        link.send(5, 0x08, Bytes.fromInt(11, 4));

        read.await(10, TimeUnit.SECONDS);
        read.assertError(ReadDataException.class);
        Message result = link.next();
        assertEquals(0x09, result.getKey());
        // The failure goes back to the device as the same key 0x09 message, this time with 0.
        assertEquals(0, result.getData()[0]);
    }
}
