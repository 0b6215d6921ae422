package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The stand-in server's QR code images (see SylelinServer; the app asks for them at
 * User.getUserQRcodeUrl): /q/{nick name}-{scale}x.png is a PNG of the QR code that holds the
 * member's profile link, each module scale pixels wide.
 */
public final class QrCodeRoutes {
    /** A member's profile link, as the app shares it (TimelineMenuAction) and reads it (UrlPatterns). */
    public static final String PROFILE_LINK = "https://www.social.example/";

    private static final Pattern IMAGE = Pattern.compile("/q/([_0-9A-Za-z]+)-(\\d)x\\.png");

    private QrCodeRoutes() {
    }

    static void install(SylelinServer server) {
        server.serve("/q/", exchange -> {
            Matcher image = IMAGE.matcher(exchange.getRequestURI().getPath());
            byte[] png = null;
            if (image.matches() && server.accounts.stream().anyMatch(a -> a.nickName.equals(image.group(1)))) {
                png = png(PROFILE_LINK + image.group(1), Integer.parseInt(image.group(2)));
            }
            exchange.getResponseHeaders().set("Content-Type", png == null ? "text/plain" : "image/png");
            exchange.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (png != null) {
                    out.write(png);
                }
            }
        });
    }

    /** The QR code of text as a PNG, black modules on white, scale pixels a module. */
    public static byte[] png(String text, int scale) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth() * scale, matrix.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
