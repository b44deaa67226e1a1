/*
 * Reads a large transfer that arrives as raw packets. It waits for the first data message with key
 * 0x07, takes a size hint from it, switches the client into direct mode, and collects raw packets
 * in PacketAssembler. A header-shaped packet followed by a summary-shaped packet ends the
 * transfer: the byte count is checked, a raw reply and a read-result command are sent, and the
 * list is emitted.
 */
package app.queue;

import android.annotation.SuppressLint;

import app.exception.ReadDataException;
import app.message.Message;
import app.protocol.RawPacketBuilder;
import app.protocol.ReliableChannel;
import app.util.Bytes;
import com.htsmart.wristband2.internal.command.CommandFactory;
import com.htsmart.wristband2.internal.command.DataSync.ProgressListener;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReadLargeDataOperation extends AbstractQueuedOperation<List<byte[]>> {

    private ProgressListener progressListener;
    /**
     * These fields are volatile because the flatMap callback sets them and PacketAssembler reads
     * them, possibly on other threads.
     */
    private volatile boolean started;
    private volatile List<byte[]> buffer;


    public ReadLargeDataOperation(ReliableChannel client, ProgressListener listener) {
        super(client);
        this.progressListener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void doExecute(ObservableEmitter<List<byte[]>> emitter, final ReleaseSignal token) {

        final PacketAssembler assembler = new PacketAssembler(emitter, token);

        // The first 0x07 data message must come within 10 seconds. After the switch, each raw
        // packet must follow the previous one within 5 seconds, or a TimeoutException reaches the
        // assembler.
        client.observeMessages()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message response) {
                        return response.getCommand() == CommandFactory.CMD_DATA && response.getKey() == 0x07;
                    }
                })
                .timeout(10, TimeUnit.SECONDS)
                .firstElement()
                .flatMapObservable(new Function<Message, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(Message response) {
                        started = true;
                        int bufferSize;

                        byte[] params = response.getData();
                        // Missing, short or negative size data falls back to 512.
                        if (params == null || params.length < 4) {
                            bufferSize = 512;
                        } else {
                            bufferSize = Bytes.readInt(params, 0, 4, true);
                            if (bufferSize < 0) {
                                bufferSize = 512;
                            }
                        }

                        // the reported size is only a capacity hint; the list grows as packets arrive
                        int capacity = Math.min((int) (Math.ceil(bufferSize / 20f)), (int) (Math.ceil(512 / 20f)));
                        // Capacity is ceil(size/20), capped at 26, which is the value for 512. A
                        // size of 100 gives 5, and 2000 gives 100, which is cut to 26.
                        buffer = new ArrayList<>(capacity);
                        // only begin listening for raw data once the 0x05/0x07 response has arrived
                        client.setDirectMode(true);
                        return client.observeRawData()
                                .timeout(5, TimeUnit.SECONDS);
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        // doOnDispose and doFinally together turn direct mode off on cancellation,
                        // completion and error alike.
                        client.setDirectMode(false);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        client.setDirectMode(false);
                    }
                })
                .subscribe(assembler);

        try {
            // The request goes out only after the subscription is in place, so the 0x07 reply
            // cannot slip past the filter.
            client.sendAndWaitAck(CommandFactory.createReadRequest((byte) 0x07), token);
        } catch (Exception e) {
            assembler.fail(e);
        }
    }


    private class PacketAssembler extends CancellableSubscriber<byte[], List<byte[]>> {

        /**
         * Holds a header-shaped packet back until the next packet shows whether it closes the
         * transfer.
         */
        private byte[] pending;

        private PacketAssembler(ObservableEmitter<List<byte[]>> downstream, ReleaseSignal token) {
            super(downstream, token);
        }

        private boolean isHeaderPacket(byte[] packet) {
            return packet.length == 8 &&
                    packet[0] == (byte) 0xAB &&
                    packet[1] == 0x00 &&
                    packet[2] == 0x00 &&
                    packet[3] == 0x09;
        }

        private boolean isSummaryPacket(byte[] packet) {
            return packet.length == 9 &&
                    packet[0] == 0x05 &&
                    packet[1] == 0x00 &&
                    packet[2] == 0x08 &&
                    packet[3] == 0x00 &&
                    packet[4] == 0x04;
        }

        private void processPacket(byte[] value) {

            if (!started) {
                fail(new ReadDataException(((byte) 0x07)));
                return;
            }

            // A summary-shaped packet closes the transfer only when it directly follows a held
            // header. The header itself is never added to the buffer or counted.
            if (pending != null && isSummaryPacket(value)) {
                // Reads bytes 6 and 7 of the header as a big-endian 16-bit value: 0x01 and 0x02
                // give 258.
                int total = ((pending[6] << 8 & 0xFF00) | (pending[7] & 0xFF)) & 0xFFFF;
                boolean result = true;
                int length = Bytes.readInt(value, 5, 4, true);

                // compare the length reported by the summary with the bytes received
                {
                    int totalLength = 0;
                    for (int i = 0; i < buffer.size(); ++i) {
                        totalLength += buffer.get(i).length;
                    }

                    if (length != totalLength) {
                        result = false;
                    }
                }

                // Direct mode is turned off here, before the result command is sent, rather than
                // waiting for doFinally after termination.
                client.setDirectMode(false);

                byte[] rawData = RawPacketBuilder.build(false, total);
                // A fire-and-forget write of the raw reply built from total. An error from it is
                // turned into completion, so it cannot fail the read.
                client.writeRawData(rawData).onErrorComplete().subscribe();
                client.sendAndWaitAck(CommandFactory.createReadResult(result), token);

                if (result) {
                    downstream.onNext(buffer);
                    onComplete();
                } else {
                    fail(new ReadDataException(((byte) 0x07)));
                }

            } else {

                // A held header that no summary follows is ordinary data. It goes into the buffer
                // first, keeping arrival order, and counts toward progress.
                if (pending != null) {
                    buffer.add(pending);
                    progressListener.onProgress(pending.length);
                    pending = null;
                }

                if (isHeaderPacket(value)) {
                    pending = value;
                } else {
                    buffer.add(value);
                    progressListener.onProgress(value.length);
                }
            }


        }

        @Override
        public void onNext(byte[] value) {
            try {
                processPacket(value);
            } catch (Exception e) {
                Exceptions.throwIfFatal(e);
                onError(e);
            }
        }
    }

}
