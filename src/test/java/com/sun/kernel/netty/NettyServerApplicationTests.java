/*
 * Starts the whole application on a free loopback port and drives it over plain sockets, one
 * request per connection. Each send writes GBK bytes and reads until the server closes the
 * connection. The tests check the length-prefixed JSON reply and its copied header fields, the
 * silent close on an empty or unknown transCode, the NullBean fallback, and the average response
 * time in the printed statistics.
 */
package com.sun.kernel.netty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.StreamUtils;

@SpringBootTest(properties = "netty.host=127.0.0.1")
class NettyServerApplicationTests {

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Computed during class initialization, so the value exists before Spring asks the property
     * supplier for it.
     */
    private static final int PORT = freePort();

    @DynamicPropertySource
    static void nettyPort(DynamicPropertyRegistry registry) {
        // Registered as a supplier, so netty.port resolves to PORT when the @Value field is
        // injected.
        registry.add("netty.port", () -> PORT);
    }

    @Test
    void baseTestBeanEchoesParamsWithGbkLengthPrefix() throws Exception {
        String reply = send("{\"requestHeader\":{\"transCode\":\"BaseTestBusinessBean\",\"businessId\":\"B1\","
                + "\"srcReqDate\":\"20261215\",\"srcReqTime\":\"120000\",\"srcReqId\":\"R1\",\"sgin\":\"1\"},"
                + "\"requestBody\":{\"params\":\"你好，世界\"}}");
        // The prefix is ASCII digits, so six characters are also six bytes.
        String json = reply.substring(6);
        // The prefix counts GBK bytes, not characters. Each Chinese character and the full-width
        // comma in "你好，世界" take 2 bytes, giving 10 bytes for 5 characters inside params. %06d
        // zero-pads the count, so 123 becomes "000123".
        assertEquals(String.format("%06d", json.getBytes(GBK).length), reply.substring(0, 6));
        JSONObject header = JSON.parseObject(json).getJSONObject("responseHeader");
        assertEquals("000000", header.getString("respCode"));
        assertEquals("R1", header.getString("respReqId"));
        assertEquals("B1", header.getString("businessId"));
        assertEquals("BaseTestBusinessBean", header.getString("transCode"));
        assertEquals("你好，世界", JSON.parseObject(json).getJSONObject("responseBody").getString("message"));
    }

    @Test
    void emptyOrUnknownTransCodeClosesWithoutReply() throws Exception {
        // An empty string means the server closed the connection without writing anything, because
        // send reads until end of stream.
        assertEquals("", send("{\"requestHeader\":{\"transCode\":\"\",\"srcReqId\":\"R2\"},\"requestBody\":{\"params\":\"a\"}}"));
        assertEquals("", send("{\"requestHeader\":{\"transCode\":\"NoSuchBean\",\"srcReqId\":\"R3\"},\"requestBody\":{\"params\":\"a\"}}"));
    }

    @Test
    void nullBusinessFallsBackToBaseInfo() throws Exception {
        // substring(6) strips the length prefix before parsing.
        JSONObject reply = JSON.parseObject(send("{\"requestHeader\":{\"transCode\":\"NullBean\",\"srcReqId\":\"R9\"},\"requestBody\":{\"params\":\"abc\"}}").substring(6));
        assertEquals("000000", reply.getJSONObject("responseHeader").getString("respCode"));
        assertEquals("R9", reply.getJSONObject("responseHeader").getString("respReqId"));
        assertEquals("abc", reply.getJSONObject("responseBody").getString("message"));
        // Without a body the fallback throws; the connection is closed rather than left open.
        assertEquals("", send("{\"requestHeader\":{\"transCode\":\"NullBean\",\"srcReqId\":\"R10\"}}"));
    }

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void printsAverageResponseTimeInMilliseconds(CapturedOutput output) throws Exception {
        // Three completed requests give the statistics something to average.
        for (int i = 0; i < 3; i++) {
            send("{\"requestHeader\":{\"transCode\":\"BaseTestBusinessBean\",\"srcReqId\":\"Q" + i + "\"},\"requestBody\":{\"params\":\"q\"}}");
        }
        // Only output after this point is searched, so a line printed before these requests can't
        // satisfy the test.
        int mark = output.getOut().length();
        // The class allows '.' and 'E', so a float printed in scientific form, such as 1.5E-4,
        // still matches.
        Pattern avg = Pattern.compile("qps: \\d+, avg response time: ([0-9.E]+)");
        Matcher matcher;
        // Polls every 100 ms for up to five seconds.
        long end = System.currentTimeMillis() + 5000;
        do {
            Thread.sleep(100);
            matcher = avg.matcher(output.getOut().substring(mark));
        } while (!matcher.find() && System.currentTimeMillis() < end);
        // If no line appeared in time, group() throws IllegalStateException, which fails the test.
        // Otherwise the average must be under 1000 ms.
        assertTrue(Float.parseFloat(matcher.group(1)) < 1000, matcher.group());
    }

    private static String send(String json) throws IOException {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), PORT)) {
            // A server that never closes the connection makes the read fail with
            // SocketTimeoutException instead of hanging.
            socket.setSoTimeout(5000);
            socket.getOutputStream().write(json.getBytes(GBK));
            // copyToByteArray reads to end of stream, so send returns only after the server closes
            // the socket.
            return new String(StreamUtils.copyToByteArray(socket.getInputStream()), GBK);
        }
    }

    private static int freePort() {
        // Port 0 lets the OS pick a free port, and the socket is closed on return so the server
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
