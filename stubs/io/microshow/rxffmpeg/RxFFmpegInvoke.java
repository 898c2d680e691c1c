// Stand-in for RxFFmpeg (not served by any registry here): runs an ffmpeg command line with the
// system's ffmpeg binary as a child process, blocking until it exits, and reports progress (parsed
// from ffmpeg's "Duration:" and "time=" output) and the outcome (by exit code) to a listener.
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final String SYSTEM_FFMPEG = "/usr/bin/ffmpeg";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final int TAIL = 2000;
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs command (its first word "ffmpeg" becomes /usr/bin/ffmpeg when that exists). Exit code 0
     * calls onFinish(); any other code, or a failure to start, calls onError with the output's tail;
     * an interrupt kills the process and calls onCancel(). progressTime is in milliseconds.
     */
    public void runCommand(String[] command, IFFmpegListener listener) {
        if (command == null || command.length == 0) {
            listener.onError("empty command");
            return;
        }
        List<String> args = new ArrayList<>(Arrays.asList(command));
        // Unlike RxFFmpeg, which runs the ffmpeg it bundles through native code, this stub needs
        // an ffmpeg program on the device: /usr/bin/ffmpeg, or else whatever the first word names,
        // looked up by the system. If that program is missing, runCommand reports it through
        // onError.
        if ("ffmpeg".equals(args.get(0)) && new File(SYSTEM_FFMPEG).canExecute()) {
            args.set(0, SYSTEM_FFMPEG);
        }
        Process process;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
        } catch (IOException e) {
            listener.onError("cannot start " + args.get(0) + ": " + e.getMessage());
            return;
        }
        StringBuilder output = new StringBuilder();
        try {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            long durationMs = 0;
            int ch;
            while ((ch = in.read()) != -1) {
                output.append((char) ch);
                if (output.length() > 2 * TAIL) {
                    output.delete(0, output.length() - TAIL);
                }
                // ffmpeg ends its progress lines with '\r'.
                if (ch == '\n' || ch == '\r') {
                    durationMs = parseLine(line, durationMs, listener);
                    line.setLength(0);
                } else {
                    line.append((char) ch);
                }
            }
            parseLine(line, durationMs, listener);
            int code = process.waitFor();
            if (code == 0) {
                listener.onFinish();
            } else {
                listener.onError("ffmpeg exited with " + code + ": " + tail(output));
            }
        } catch (InterruptedException e) {
            // Real RxFFmpeg cancels a running command through its exit() call; this stub cancels
            // only when the thread waiting here is interrupted.
            process.destroy();
            Thread.currentThread().interrupt();
            listener.onCancel();
        } catch (IOException e) {
            process.destroy();
            listener.onError(e.getMessage() + ": " + tail(output));
        }
    }

    private static long parseLine(CharSequence line, long durationMs, IFFmpegListener listener) {
        if (durationMs <= 0) {
            Matcher m = DURATION.matcher(line);
            if (m.find()) {
                return millis(m);
            }
        }
        Matcher m = TIME.matcher(line);
        if (m.find()) {
            long timeMs = millis(m);
            int progress = durationMs > 0 ? (int) Math.min(100, timeMs * 100 / durationMs) : 0;
            listener.onProgress(progress, timeMs);
        }
        return durationMs;
    }

    private static long millis(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }

    private static String tail(StringBuilder output) {
        String s = output.toString().trim();
        return s.length() > TAIL ? s.substring(s.length() - TAIL) : s;
    }
}
