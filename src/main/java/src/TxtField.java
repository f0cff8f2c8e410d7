/*
 * Pairs a label with an AWT TextField. TOP stacks the label above the field, LEFT places it to the
 * left, and any other position value keeps the panel's default layout.
 */
package src;

import java.awt.GridLayout;
import java.awt.TextField;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TxtField extends JPanel {

	private JLabel label;
	public TextField textField;
	
	public static final int TOP = 0;	
	public static final int LEFT = 1;
	
	public TxtField(String title, int position, int columns) {
		label = new JLabel(title);
		textField = new TextField();
		textField.setColumns(columns);
		
		switch  (position)
		{
			case TOP: setLayout(new GridLayout(2,1)); break;
			case LEFT: setLayout(new GridLayout(1,2)); break;
		}
		
		add(label);
		add(textField);		
	}
}
