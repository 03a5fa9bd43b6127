/*
 * Stand-in for the app's fund API server, for local runs and tests; not the real server.
 * This file reads a multipart/form-data body, just enough for UploadImg's one file part.
 */
package fundserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Multipart {
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    private Multipart() {
    }

    /** The first part that carries a filename, or null when the body has none. */
    static Part firstFile(String contentType, byte[] body) {
        String boundary = param(contentType, "boundary");
        if (boundary == null || body == null)
            return null;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                break;
            // Exactly two bytes are skipped here, taken as the CRLF that ends the delimiter line;
            // the multipart format also allows spaces or tabs before that CRLF, and this parser
            // does not skip them.
            start += 2;
            int end = indexOf(body, headerEnd, start);
            if (end < 0)
                break;
            String headers = new String(body, start, end - start, StandardCharsets.UTF_8);
            int dataStart = end + headerEnd.length;
            int dataEnd = indexOf(body, next, dataStart);
            if (dataEnd < 0)
                break;
            String disposition = null;
            for (String line : headers.split("\r\n"))
                if (line.toLowerCase().startsWith("content-disposition:"))
                    disposition = line.substring(line.indexOf(':') + 1);
            String filename = param(disposition, "filename");
            if (filename != null)
                return new Part(param(disposition, "name"), filename, Arrays.copyOfRange(body, dataStart, dataEnd));
            pos = dataEnd + 2;
        }
        return null;
    }

    /** A "key=value" parameter of a header value, quotes removed. */
    private static String param(String header, String key) {
        if (header == null)
            return null;
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\""))
                    v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }
}
