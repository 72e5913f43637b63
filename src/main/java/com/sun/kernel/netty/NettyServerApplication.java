/*
 * Boots the Spring context and then starts a Netty TCP server on the configured host and port.
 * Each accepted connection gets its own pipeline: the byte stream is split into whole JSON
 * objects, decoded as GBK text, and passed through NettyMessageCodec to a ServerMessageHandler.
 * Every handler shares the single injected BusinessNettyApiServer. Both event loop groups live as
 * long as this bean.
 */
package com.sun.kernel.netty;

import com.sun.kernel.netty.handler.NettyMessageCodec;
import com.sun.kernel.netty.handler.ServerMessageHandler;
import com.sun.kernel.netty.service.BusinessNettyApiServer;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.json.JsonObjectDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

import java.nio.charset.Charset;

import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 类描述：启动类。Spring has registered every business bean before run() binds the Netty server,
 * and the qps printout starts once the port is bound.
 */
@SpringBootApplication
public class NettyServerApplication implements ApplicationRunner {

    @Value("${netty.host}")
    private String host;

    @Value("${netty.port}")
    private int port;

    @Autowired
    private BusinessNettyApiServer apiServer;

    /**
     * One boss thread accepts connections and hands them to the worker group, which runs the
     * channel I/O and the handlers.
     */
    private final EventLoopGroup bossGroup = new NioEventLoopGroup(1);
    private final EventLoopGroup workerGroup = new NioEventLoopGroup();

    public static void main(String[] args) {
        SpringApplication.run(NettyServerApplication.class, args);
    }

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // 报文长度按GBK字节计算，收发都使用GBK
        Charset gbk = Charset.forName("GBK");
        // sync() blocks until the port is bound and rethrows a bind failure, so startup fails
        // before THREAD is started.
        new ServerBootstrap().group(bossGroup, workerGroup).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Inbound data passes these handlers in the order added, and outbound
                        // writes pass them in reverse, so replies reach StringEncoder last. Each
                        // channel gets new handler instances.
                        ch.pipeline().addLast(new JsonObjectDecoder(), new StringDecoder(gbk), new StringEncoder(gbk),
                                new NettyMessageCodec(), new ServerMessageHandler(apiServer));
                    }
                }).bind(host, port).sync();
        ServerMessageHandler.THREAD.start();
    }

    @PreDestroy
    public void stop() {
        // shutdownGracefully returns without waiting for the loops to terminate.
        bossGroup.shutdownGracefully();
        workerGroup.shutdownGracefully();
    }
}
