package src;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The class describing About pannel
 */
public class About extends JPanel{

	private JPanel panel;	// Pannel for JLabels
	public final int MAX_LINES = 21;
	
	/** Constructor 
	 * @param author - string massive of text to print
	 */
	public About(String[] author){
		
		panel = new JPanel();
		// The grid always has MAX_LINES rows, so lines past the 21st are dropped and a shorter
		// text leaves the remaining rows empty.
		panel.setLayout(new GridLayout(MAX_LINES, 1));
		
		// Adding JLabels to panel
		for(int i=0; i<author.length; i++)
			if(i < MAX_LINES) 
				panel.add(new JLabel(author[i]));
		
		// Adding JPanel to this pannel
		this.setLayout(new BorderLayout());
		this.add(new GroupBox("About", panel, false), BorderLayout.CENTER);
	}

	/**
	 * Returns result area for text results JPanel.
	 */
	public JPanel getResultArea(){
		return panel;
	}
}
