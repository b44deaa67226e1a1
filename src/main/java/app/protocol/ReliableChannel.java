/*
 * A framed, acknowledged message channel on top of BaseConnection. Incoming chunks either go
 * straight to the raw stream in direct mode or into a bounded queue drained by a dedicated receive
 * thread. That thread separates acks for the outstanding send from data chunks, feeds the chunks
 * to PacketCodec, acks or naks each finished packet, and publishes each TLV of the decoded Command
 * as a Message. sendAndWaitAck sends one message at a time and retries until it is acked. A fair
 * lock guards codec and send state, and its condition links the two sides.
 */
package app.protocol;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.ack.AckTimeoutException;
import app.connection.BaseConnection;
import app.disconnect.DisconnectedException;
import app.util.Logger;
import app.message.Message;
import app.queue.ReleaseSignal;
import app.connection.ConnectionState;

import lombok.SneakyThrows;

public abstract class ReliableChannel extends BaseConnection {
    private final PacketCodec protocol = new PacketCodec();
    /**
     * Fair, so senders waiting for the lock get it in arrival order.
     */
    private final ReentrantLock lock = new ReentrantLock(true);
    private final Condition condition = lock.newCondition();
    /**
     * Id of the outstanding or next send; it is set to 1 on connect and advanced after every send
     * attempt.
     */
    private final AtomicInteger sequenceId = new AtomicInteger();
    /**
     * Holds at most 64 chunks; once it is full, put blocks the thread that calls
     * onRawDataReceived.
     */
    private final ArrayBlockingQueue<byte[]> receiveQueue = new ArrayBlockingQueue<>(64);
    private final Scheduler scheduler = Schedulers.io();
    // when set, incoming data bypasses the framing protocol
    private volatile boolean directMode;
    /**
     * sending and acked are read and written only under lock.
     */
    private boolean sending;
    private boolean acked;
    /**
     * Last state seen, used to detect the move from CONNECTED to DISCONNECTED.
     */
    private ConnectionState connectionState = ConnectionState.DISCONNECTED;
    /**
     * Captured at connect so the disconnect exception can carry it.
     */
    private String deviceName;

    private final PublishSubject<Message> receivedMessages = PublishSubject.create();
    private final PublishSubject<byte[]> receivedRaw = PublishSubject.create();
    private final PublishSubject<DisconnectedException> disconnects = PublishSubject.create();

    protected ReliableChannel() {
        // Starts the receive loop on its own thread as soon as the object is built.
        Executors.newSingleThreadExecutor().submit(this::runReceiveLoop);
    }

    /**
     * error true sends a negative ack. Write failures are printed rather than thrown, so the
     * receive loop keeps going.
     */
    private void sendControl(boolean error, int sequenceId) {
        byte[] control = PacketCodec.encodeControl(error, sequenceId);
        try {
            write(control);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wakes any sender parked in await so it checks its loop conditions at once instead of after
     * its timeout.
     */
    private void notifyWaiters() {
        lock.lock();
        try {
            condition.signalAll();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    private void runReceiveLoop() {
        while (true) {
            try {
                boolean waitingForCompletion;
                lock.lock();
                try {
                    // Read under the lock because sendAndWaitAck also checks the codec state.
                    waitingForCompletion = protocol.isWaitingForCompletion();
                } finally {
                    lock.unlock();
                }

                byte[] data;
                if (waitingForCompletion) {
                    // In the middle of a packet, waits at most 10 s for the next chunk. On timeout
                    // the partial packet is dropped and a negative ack is sent.
                    data = receiveQueue.poll(10000, TimeUnit.MILLISECONDS);
                    if (data == null) {
                        try {
                            lock.lock();
                            protocol.reset();
                        } finally {
                            lock.unlock();
                        }
                        sendControl(true, protocol.getSequenceId());
                        continue;
                    }
                } else {
                    data = receiveQueue.take();
                }

                if (data != null && data.length != 0) {
                    lock.lock();
                    try {
                        // Each chunk is first tried as an ack; only a chunk that is not an ack
                        // goes to the codec.
                        PacketCodec.Ack ack = PacketCodec.parseAck(data);
                        if (ack != null) {
                            if (sending) {
                                // An ack counts only while a send is outstanding and only for the
                                // current id; the error flag decides acked, and signalAll wakes
                                // the sender.
                                if (sequenceId.get() == ack.getSequenceId()) {
                                    acked = !ack.isError();
                                    condition.signalAll();
                                } else {
                                    Logger.log("receive ack error:sequenceId except " + sequenceId.get() + " but " + ack.getSequenceId());
                                }
                            } else {
                                Logger.log("receive ack error:not isSending");
                            }
                        } else {
                            // Result 1 means a whole packet was assembled, so it is acked before
                            // it is decoded; result 2 sends a negative ack; other results send
                            // nothing.
                            int result = protocol.append(data);
                            if (result == 1) {
                                byte[] dataRead = protocol.getData();
                                sendControl(false, protocol.getSequenceId());
                                if (dataRead != null && dataRead.length > 0) {
                                    Command command = Command.parse(dataRead);
                                    if (command != null) {
                                        // One Message per TLV, all sharing the command id, emitted
                                        // on this thread while the lock is held; the observe
                                        // methods move delivery to the io scheduler.
                                        for (Tlv tlv : command.getItems()) {
                                            Message message = new Message();
                                            message.setCmdId(command.getCmdId());
                                            message.setKey(tlv.getKey());
                                            message.setPayload(tlv.getPayload());
                                            receivedMessages.onNext(message);
                                        }
                                    }
                                }
                            } else if (result == 2) {
                                sendControl(true, protocol.getSequenceId());
                            }
                        }
                    } catch (Throwable t) {
                        // Parse or subscriber errors are printed, and the loop goes on to the next
                        // chunk.
                        t.printStackTrace();
                    } finally {
                        lock.unlock();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @SneakyThrows
    public void sendAndWaitAck(Message message, ReleaseSignal releaseSignal) {
        byte[] command = Command.encode(message.getCmdId(), Tlv.encode(message.getKey(), message.getPayload()));
        lock.lock();
        try {
            while ((sending || protocol.isWaitingForCompletion()) && !releaseSignal.isReleased()) {
                condition.await(500, TimeUnit.MILLISECONDS);
            }
            if (!releaseSignal.isReleased()) {
                int sequenceId = this.sequenceId.get();
                sending = true;
                byte[] data = PacketCodec.encode(command, sequenceId);
                Exception exception = null;
                acked = false;
                int count = 0;
                // Up to three writes, each followed by a wait of up to 5 s for the ack. Example:
                // with no ack, writes happen at counts 0, 1 and 2, then AckTimeoutException is
                // thrown. A write exception sets count to 3, so the loop stops and the exception
                // is rethrown.
                do {
                    try {
                        write(data);
                        condition.await(5000, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        exception = e;
                        count = 3;
                    }
                    count++;
                } while (!acked && count < 3 && !releaseSignal.isReleased());
                sending = false;
                // Advanced after success, failure or timeout alike, so the next message gets a new
                // id.
                this.sequenceId.incrementAndGet();
                if (exception != null) {
                    throw exception;
                } else {
                    if (!acked) {
                        throw new AckTimeoutException(data);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public void setDirectMode(boolean enable) {
        directMode = enable;
    }

    public Observable<Message> observeMessages() {
        // Unlike observeReceivedMessages, this also carries each disconnect, mapped to an
        // error.
        return Observable.merge(disconnects.flatMap(Observable::error), receivedMessages).observeOn(scheduler);
    }

    public Observable<Message> observeReceivedMessages() {
        return receivedMessages.observeOn(scheduler);
    }

    /**
     * Carries only the chunks received in direct mode, plus each disconnect as an error.
     */
    public Observable<byte[]> observeRawData() {
        return Observable.merge(disconnects.flatMap(Observable::error), receivedRaw).observeOn(scheduler);
    }

    @Override
    protected void onConnectionStateChanged(ConnectionState state) {
        if (state == ConnectionState.CONNECTED) {
            sequenceId.set(1);
            directMode = false;
            deviceName = getDeviceName();
        } else {
            if (state == ConnectionState.DISCONNECTED) {
                if (connectionState == ConnectionState.CONNECTED) {
                    new Thread(this::notifyWaiters).start();
                }
                disconnects.onNext(new DisconnectedException(deviceName));
            }
        }
        connectionState = state;
    }

    @Override
    protected final void onRawDataReceived(byte[] data) {
        if (directMode) {
            receivedRaw.onNext(data);
        } else {
            try {
                receiveQueue.put(data);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
