// Stand-in for the libsuperuser library used by this project: runs commands in a real sh process.
package eu.chainfire.libsuperuser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Shell {

    public static class SH {

        public static List<String> run(String command) {
            return run(new String[]{command});
        }

        /**
         * Feeds the commands to one sh process and returns its standard output lines (standard error
         * is dropped), or null when the shell could not be run.
         */
        public static List<String> run(String[] commands) {
            try {
                Process process = new ProcessBuilder("sh")
                        .redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")))
                        .start();
                OutputStream stdin = process.getOutputStream();
                for (String command : commands) {
                    stdin.write((command + "\n").getBytes(StandardCharsets.UTF_8));
                }
                stdin.write("exit\n".getBytes(StandardCharsets.UTF_8));
                stdin.close();
                List<String> lines = new ArrayList<>();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
                reader.close();
                process.waitFor();
                return lines;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
