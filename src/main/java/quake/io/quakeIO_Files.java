package quake.io;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes a plot's image and an HTML page that shows it, so the user can print the page.
 */
public class quakeIO_Files
{
	public static String getHomeDir()
	{
		return System.getProperty("user.home");
	}

	/** Writes the image as sPath/sName.png; a null image (a closed view's) writes nothing. */
	public static void createImage(String sPath, String sName, BufferedImage image)
	{
		if (image == null)
			return;
		try
		{
			// The file is sName.png inside sPath, and an existing file of that name is replaced.
			ImageIO.write(image, "png", new File(sPath, sName + ".png"));
		}
		catch (IOException e)
		{
			System.err.println("quakeIO_Files.createImage() " + e);
		}
	}

	/** Writes sPath/sName.html, a page that shows sName.png. */
	public static void createHTML(String sPath, String sName)
	{
		try
		{
			// The page refers to the image by its bare name, so the two files must stay in the
			// same directory.
			FileWriter out = new FileWriter(new File(sPath, sName + ".html"));
			out.write("<html>\n<head><title>" + sName + "</title></head>\n<body>\n" +
			          "<img src=\"" + sName + ".png\" alt=\"" + sName + "\">\n</body>\n</html>\n");
			out.close();
		}
		catch (IOException e)
		{
			System.err.println("quakeIO_Files.createHTML() " + e);
		}
	}
}
