/*
 * Reads one command's data set. It subscribes to incoming data messages before sending the read
 * request, collects chunk messages that arrive after a ready message, and checks their total size
 * against a closing summary. ResponseHandler then sends a read-result command and emits the chunks
 * as one list. The ready flag and the chunks live on the operation, so each instance serves one
 * run.
 */
package app.queue;

import android.annotation.SuppressLint;

import app.exception.ReadDataException;
import app.message.Message;
import app.protocol.ReliableChannel;
import app.util.Bytes;
import com.htsmart.wristband2.internal.command.CommandFactory;
import com.htsmart.wristband2.internal.command.DataSync.ProgressListener;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReadCommandOperation extends AbstractQueuedOperation<List<byte[]>> {

    private byte command;
    private boolean ready = false;
    /**
     * Filled by ResponseHandler and emitted as is; never cleared between runs.
     */
    private List<byte[]> chunks = new ArrayList<>(100);

    private ProgressListener listener;

    public ReadCommandOperation(ReliableChannel client, byte command, ProgressListener listener) {
        super(client);
        this.command = command;
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void doExecute(ObservableEmitter<List<byte[]>> emitter, ReleaseSignal token) {

        ResponseHandler handler = new ResponseHandler(emitter, token);

        // Subscribing before sending keeps a fast reply from being missed. The 10-second timeout
        // restarts with every message that passes the filter; a gap that long errors the handler,
        // which releases the token. takeUntil ends the stream right after the key 0x08 message is
        // delivered.
        client.observeMessages()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message response) {
                        return response.getCommand() == CommandFactory.CMD_DATA && (
                                response.getKey() == 0x07 ||
                                        response.getKey() == 0x30 ||
                                        response.getKey() == 0x08); // control, chunks, summary
                    }
                })
                .timeout(10, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Message>() {
                    @Override
                    public boolean test(Message response) {
                        return response.getKey() == 0x08;
                    }
                })
                .subscribe(handler);

        try {
            // If sending the request fails, fail() drops the message subscription and errors the
            // emitter.
            client.sendAndWaitAck(CommandFactory.createReadRequest(command), token);
        } catch (Exception e) {
            handler.fail(e);
        }
    }


    private class ResponseHandler extends CancellableSubscriber<Message, List<byte[]>> {

        private ResponseHandler(ObservableEmitter<List<byte[]>> downstream, ReleaseSignal token) {
            super(downstream, token);
        }

        private void processResponse(Message response) {

            if (response.getKey() == 0x07) {
                ready = true;
                return;
            }

            // A chunk or summary that arrives before the key 0x07 message counts as a failed read.
            if (!ready) {
                fail(new ReadDataException(command));
                return;
            }

            if (response.getKey() == 0x30) {
                byte[] chunk = response.getData();
                chunks.add(chunk);

                listener.onProgress(chunk.length);

            } else if (response.getKey() == 0x08) {
                byte[] summaryData = response.getData();
                int length = 0;
                // Summary data must be exactly 4 bytes to give a length. Otherwise the expected
                // length stays 0, which matches only when no chunks arrived.
                if (summaryData != null && summaryData.length == 4) {
                    length = Bytes.toInt(summaryData, true);
                }
                boolean result = true;

                {
                    int totalLength = 0;
                    if (chunks != null) {
                        for (int i = 0; i < chunks.size(); ++i) {
                            byte[] chunk = chunks.get(i);
                            totalLength += chunk.length;
                        }
                    }
                    // Example: chunks of 20 and 12 bytes give 32; a summary of 32 keeps result
                    // true, and any other value makes it false.
                    if (length != totalLength) {
                        result = false;
                    }
                }

                // The result is sent first, so the downstream hears of success or failure only
                // after sendAndWaitAck returns.
                client.sendAndWaitAck(CommandFactory.createReadResult(result), token);

                if (result) {
                    downstream.onNext(chunks);
                    onComplete();
                } else {
                    fail(new ReadDataException(command));
                }
            }
        }

        @Override
        public void onNext(Message value) {
            try {
                processResponse(value);
            } catch (Exception e) {
                // throwIfFatal rethrows fatal errors. Any other exception, including one from
                // sendAndWaitAck, ends the read through onError.
                Exceptions.throwIfFatal(e);
                onError(e);
            }
        }
    }
}
