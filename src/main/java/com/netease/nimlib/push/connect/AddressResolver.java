/*
 * Turns a host name and port into a socket address, optionally through a DNS lookup bounded by a
 * timeout. resolveWithTimeout runs the work on its own single-thread executor and waits for it.
 * resolveAddresses does the lookup: it keeps the first non-loopback address and picks at most one
 * random IPv4 and one random IPv6 candidate. Results reach callers in the immutable
 * ResolvedAddress holder. The two isIp helpers classify a single string.
 */
package com.netease.nimlib.push.connect;

import android.util.Pair;

import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.log.facade.LogFacade;

import app.util3.AppUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AddressResolver {

    /**
     * 异步解析域名地址，超时返回null
     */
    public static ResolvedAddress resolveWithTimeout(final String host, final int port, long timeout, TimeUnit timeUnit, final boolean resolveDns) {

        //创建一个线程池
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // 创建一个Callable对象
        Callable<ResolvedAddress> callable = new Callable<ResolvedAddress>() {
            public ResolvedAddress call() throws InterruptedException {
                // When resolveDns is false, no address lists are collected. The InetSocketAddress
                // constructor still tries to resolve the host itself, and the holder carries null
                // ip lists, so callers cannot assume getIpLists is non-null.
                if (resolveDns) {
                    return resolveAddresses(host, port);
                } else {
                    return new ResolvedAddress(new InetSocketAddress(host, port), null);
                }
            }
        };
        Future<ResolvedAddress> future = executor.submit(callable);

        try {
            // Blocks the caller for at most the given timeout. A lookup that finishes in time is
            // returned as is, including a holder whose address is null after a failed lookup.
            ResolvedAddress result = future.get(timeout, timeUnit);
            return result;
        } catch (TimeoutException ex) {
            LogFacade.logDebug(AppUtils.unscramble("QCclktunsecitinUo"), AppUtils.unscramble("D\u8d85\u53d6.\u6790\u6d88N\u5c1d.\u8bd5\u89e3.\u52a1S\uff0c\u4efb\u65f6"));
            // Cancelling with interruption is only a request to the worker; the caller gets null
            // at once instead of waiting for the lookup to end.
            future.cancel(true);
        } catch (Exception e) {
            // Any other failure, such as an exception from the worker or an interrupted wait, is
            // printed and also ends in null.
            e.printStackTrace();
        } finally {
            // Each call creates its own executor, so shutting it down on every path keeps threads
            // from piling up across calls.
            executor.shutdownNow();
        }
        return null;
    }


    /**
     * 解析域名，返回第一个非回环地址及挑选的和全部的IP（解析失败时地址为null）
     */
    public static ResolvedAddress resolveAddresses(String urlHost, int urlPort) {
        List<String> selectAddresses = new ArrayList<>();
        List<String> allHostAddresses = new ArrayList<>();
        // Both lists are filled in place after the pair is built, so the returned pair reflects
        // what the loop added. The pair is non-null on every return path.
        Pair<List<String>, List<String>> ipLists = new Pair<>(selectAddresses, allHostAddresses); //第一个是挑选的ip；第二个是全部的ip


        InetSocketAddress address = null;

        // A null or empty host skips the lookup and yields a null address with two empty lists.
        if (urlHost == null || urlHost.isEmpty()) {
            ResolvedAddress resolvedAddress = new ResolvedAddress(null, ipLists);
            return resolvedAddress;
        }

        try {
            InetAddress[] allByName = InetAddress.getAllByName(urlHost);
            LogFacade.logDebug(AppUtils.unscramble("QCclktunsecitinUo"), String.format(AppUtils.unscramble("rvr%ses lsed%eo:ssd A"), urlHost, CollectionUtils.listToString(Arrays.asList(allByName))));

            List<String> ipv4Addresses = new ArrayList<>();
            List<String> ipv6Addresses = new ArrayList<>();
            for (InetAddress inetAddress : allByName) {

                // Every returned address, loopback included, goes into the full list before
                // filtering.
                allHostAddresses.add(inetAddress.getHostAddress());

                // 排除回环地址
                if (inetAddress.isLoopbackAddress()) {
                    continue;
                }
                if (address == null) {
                    address = new InetSocketAddress(inetAddress.getHostAddress(), urlPort);
                }

                if (inetAddress instanceof Inet6Address) {
                    ipv6Addresses.add(inetAddress.getHostAddress());

                } else if (inetAddress instanceof Inet4Address) {
                    ipv4Addresses.add(inetAddress.getHostAddress());

                } else {
                    LogFacade.logVerbose(AppUtils.unscramble("QCclktunsecitinUo"), String.format(AppUtils.unscramble("rvrs odksA ee:d%selspsi"), inetAddress));
                }
            }

            if (!ipv4Addresses.isEmpty()) {
                selectAddresses.add(ipv4Addresses.get(new Random().nextInt(ipv4Addresses.size())));//随机选择一个
            }
            if (!ipv6Addresses.isEmpty()) {
                selectAddresses.add(ipv6Addresses.get(new Random().nextInt(ipv6Addresses.size())));//随机选择一个
            }

        } catch (Exception e) {

            // A lookup failure is only logged. A holder is still returned, normally with a null
            // address and empty lists.
            LogFacade.logVerbose(AppUtils.unscramble("QCclktunsecitinUo"),
                    String.format(AppUtils.unscramble("rvr%cosesEiedstsee%snApd x :l o"), urlHost, e), e);
        }
        ResolvedAddress resolvedAddress = new ResolvedAddress(address, ipLists);
        return resolvedAddress;
    }

    /**
     * True only when the string parses or resolves to an IPv6 address. Any exception, such as an
     * unknown host, gives false instead of propagating.
     */
    public static boolean isIpv6(String ip) {
        try {
            InetAddress address = InetAddress.getByName(ip);
            return address instanceof Inet6Address;
        } catch (Exception e) {
            LogFacade.logVerbose(AppUtils.unscramble("QCclktunsecitinUo"), String.format(AppUtils.unscramble("i6sII% sVpp"), ip), e);
            return false;
        }
    }

    /**
     * Same as isIpv6 but for IPv4. A host name rather than a literal makes getByName perform a
     * lookup first.
     */
    public static boolean isIpv4(String ip) {
        try {
            InetAddress address = InetAddress.getByName(ip);
            return address instanceof Inet4Address;
        } catch (Exception e) {
            LogFacade.logVerbose(AppUtils.unscramble("QCclktunsecitinUo"), String.format(AppUtils.unscramble("i4sII% sVpp"), ip), e);
            return false;
        }
    }

    /**
     * Pairs the chosen socket address with the ip lists. The address is null when nothing usable
     * resolved, and the lists are null when the DNS lookup was skipped. The pair's first list is
     * the random selection; its second is every returned address.
     */
    public static class ResolvedAddress {
        private final InetSocketAddress address;
        private final Pair<List<String>, List<String>> ipLists;

        public ResolvedAddress(InetSocketAddress address, Pair<List<String>, List<String>> ipLists) {
            this.address = address;
            this.ipLists = ipLists;
        }

        @Override
        public String toString() {
            return AppUtils.unscramble("Dsrvrd=usFdnteAsessorlt{sideelR") +
                    address +
                    AppUtils.unscramble(",oDtdssuceeaA ddlarke=svSrl") +
                    ipLists +
                    "}";
        }

        public InetSocketAddress getAddress() {
            return address;
        }

        public Pair<List<String>, List<String>> getIpLists() {
            return ipLists;
        }
    }
}
