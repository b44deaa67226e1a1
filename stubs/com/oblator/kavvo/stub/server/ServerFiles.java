/*
 * Makes each file on request rather than reading stored ones. Firmware and dial bins are a short
 * text or binary header followed by 64 KiB or 32 KiB of filler bytes hashed from a seed, so equal
 * inputs always give equal bytes. Dial images are drawn PNGs, and help pages hold one fixed
 * English paragraph whatever language is asked.
 */
package com.oblator.kavvo.stub.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.imageio.ImageIO;

/**
 * Stands in for the files the app's servers hold (firmware, dial bins and images, sport bins, help pages):
 * KavvoServer makes its own small ones here.
 */
class ServerFiles {

    /** size bytes that follow from seed (SHA-256 of seed and a counter). */
    static byte[] bytes(String seed, int size) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            ByteBuffer out = ByteBuffer.allocate(size);
            for (int counter = 0; out.hasRemaining(); counter++) {
                byte[] block = sha.digest((seed + "#" + counter).getBytes(StandardCharsets.UTF_8));
                out.put(block, 0, Math.min(block.length, out.remaining()));
            }
            return out.array();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] firmware(String model, String version) {
        byte[] header = ("FW " + model + " " + version + "\n").getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(header.length + 64 * 1024).put(header).put(bytes(model + version, 64 * 1024)).array();
    }

    /** "DIAL", dial number and lcd (big-endian ints), then the dial's data. */
    static byte[] dialBin(int dialNum, int lcd) {
        return ByteBuffer.allocate(12 + 32 * 1024).put("DIAL".getBytes(StandardCharsets.US_ASCII))
                .putInt(dialNum).putInt(lcd).put(bytes("dial" + dialNum, 32 * 1024)).array();
    }

    /** A round dial face in the dial's own colour with hands set by its number; device images are bigger. */
    static byte[] dialImage(int dialNum, boolean device) {
        int size = device ? 360 : 240;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((dialNum * 37 % 360) / 360f, 0.6f, 0.8f));
        g.fillOval(0, 0, size, size);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(size / 40f));
        int c = size / 2;
        double hour = Math.toRadians(dialNum % 12 * 30);
        double minute = Math.toRadians(dialNum * 7 % 60 * 6);
        g.drawLine(c, c, c + (int) (Math.sin(hour) * size / 4), c - (int) (Math.cos(hour) * size / 4));
        g.drawLine(c, c, c + (int) (Math.sin(minute) * size * 3 / 8), c - (int) (Math.cos(minute) * size * 3 / 8));
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String helpPage(boolean agreement, String lang) {
        String title = agreement ? "User Agreement" : "Privacy Policy";
        String text = agreement
                ? "By using the app and the watch you agree to keep your account details private and to use the service lawfully."
                : "The app stores your account, profile and the health data your watch records, to show them to you and sync them between your devices.";
        return "<!DOCTYPE html><html lang=\"" + (lang == null ? "en" : lang.replaceAll("[^A-Za-z-]", "")) + "\"><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
