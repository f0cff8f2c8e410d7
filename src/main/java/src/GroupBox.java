package src;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The class for a titled frame around a pannel
 */
public class GroupBox extends JPanel{

	/**
	 * Constructor
	 * @param title - title on the frame
	 * @param panel - pannel filling the frame
	 * @param opaque - whether the frame paints its own background
	 */
	public GroupBox(String title, JPanel panel, boolean opaque){
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createTitledBorder(title));
		this.setOpaque(opaque);
		this.add(panel, BorderLayout.CENTER);
	}
}
